/*
 * Suspend lambda that turns each Resource from a submission into SubmitAssessmentViewModel
 * updates. An ErrorState clears the save state and posts the submit error message. A SuccessState
 * clears the save state, optionally posts a success event, then calls emitExit. Any other Resource
 * sets the save state to true, but only when showProgress is true.
 */
package app.assessments;

import app.prefs.ErrorState;
import app.prefs.Resource;
import app.prefs.SuccessState;
import app.prefs.UiState;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SubmitAssessmentStateLambda extends SuspendLambda implements Function2 {
    public Object result;
    /**
     * Gates both the saving indicator for in-between states and the success event; emitExit runs
     * on success either way.
     */
    public final boolean showProgress;
    public final SubmitAssessmentViewModel viewModel;

    public SubmitAssessmentStateLambda(boolean z, SubmitAssessmentViewModel submitAssessmentViewModel, Continuation continuation) {
        super(2, continuation);
        this.showProgress = z;
        this.viewModel = submitAssessmentViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy carries over showProgress and viewModel, so every invocation updates the same
        // view model with the same setting.
        SubmitAssessmentStateLambda submitAssessmentStateLambda = new SubmitAssessmentStateLambda(this.showProgress, this.viewModel, continuation);
        submitAssessmentStateLambda.result = obj;
        return submitAssessmentStateLambda;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Resource resource = (Resource) this.result;
        boolean z = resource instanceof ErrorState;
        boolean z2 = this.showProgress;
        SubmitAssessmentViewModel submitAssessmentViewModel = this.viewModel;
        // Example: showProgress true and a Resource that is neither ErrorState nor SuccessState
        // posts save state true; with showProgress false nothing happens.
        if (!z && !(resource instanceof SuccessState)) {
            Object data = resource.getData();
            if (z2) {
                SubmitAssessmentViewModel.postSaveState(submitAssessmentViewModel, true);
            }
        }
        if (z) {
            Object data2 = resource.getData();
            // The save state is cleared before the error message is set on submitState.
            SubmitAssessmentViewModel.postSaveState(submitAssessmentViewModel, false);
            submitAssessmentViewModel.submitState.setValue(new UiState(submitAssessmentViewModel.submitErrorMessage));
        }
        if (resource instanceof SuccessState) {
            Object data3 = resource.getData();
            SubmitAssessmentViewModel.postSaveState(submitAssessmentViewModel, false);
            // Example: showProgress false and a SuccessState clear the save state and post no
            // success event, yet emitExit still runs.
            if (z2) {
                submitAssessmentViewModel.submitSuccessState.setValue(new UiState(new Object()));
            }
            // emitExit runs after submitSuccessState has been set.
            submitAssessmentViewModel.emitExit();
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SubmitAssessmentStateLambda submitAssessmentStateLambda = (SubmitAssessmentStateLambda) create((Resource) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        submitAssessmentStateLambda.invokeSuspend(unit);
        return unit;
    }
}
