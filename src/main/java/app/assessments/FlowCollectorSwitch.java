package app.assessments;

import ui.questions.AnswerChoiceUI;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Wraps source and routes each value through an AnswerChoiceCollector built with answer; index
 * picks the collector mode, 0 or any other value, and any index other than 0 behaves like 1.
 */
public final class FlowCollectorSwitch implements Flow {
    public final int index;
    public final AnswerChoiceUI answer;
    public final Flow source;

    public FlowCollectorSwitch(Flow flow, AnswerChoiceUI answerChoiceUI, int i) {
        this.index = i;
        this.source = flow;
        this.answer = answerChoiceUI;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object obj = Unit.INSTANCE;
        Object collected;
        switch (this.index) {
            case 0:
                Flow flow2 = this.source;
                collected = flow2.collect(new AnswerChoiceCollector(flowCollector, this.answer, 0), continuation);
                // A suspended marker must be passed up unchanged so that the caller also suspends;
                // otherwise collection is complete and Unit is returned.
                if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collected;
                }
                return obj;
            default:
                Flow flow3 = this.source;
                collected = flow3.collect(new AnswerChoiceCollector(flowCollector, this.answer, 1), continuation);
                if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collected;
                }
                return obj;
        }
    }
}
