/*
 * Bundles an IoDispatcher with a coroutine scope as a KeyedStep. Its removal, lookup and
 * combination calls are forwarded to ResultUtils and ResultKt, while apply folds over this one
 * element only.
 */
package app.coroutines

import app.audio.ChatMapper
import app.callbacks.ConstantDispatchLambda
import concurrent.CoroutineScope
import concurrent.IoDispatcher
import concurrent.ResultUtils
import app.pipeline.KeyedStep
import pipeline.MessagesListArgs
import app.pipeline.Step
import results.ResultKt
import scopes.ScopeImpl

class DispatcherScopeElement(
    val dispatcher: IoDispatcher,
    coroutineScope: ScopeImpl
) : KeyedStep {
    /**
     * The ScopeImpl argument is exposed only through its CoroutineScope type.
     */
    val coroutineScope: CoroutineScope = coroutineScope

    override val key: ChatMapper<DispatcherScopeElement>
        get() = KEY

    override fun <R> apply(
        receiver: R, operation: ConstantDispatchLambda<R, KeyedStep, R>
    ): R {
        // A single element folds by passing the accumulator and itself to operation exactly once.
        return operation(receiver, this)
    }

    override fun then(other: MessagesListArgs): Step {
        return ResultUtils.minusKey(this, other)
    }

    override fun keyed(other: MessagesListArgs): KeyedStep {
        return ResultUtils.getElement(this, other)
    }

    override fun chain(context: Step): Step {
        return ResultKt.plusContext(this, context)
    }

    companion object {
        // Shared key instance returned by every element of this type.
        @JvmField
        val KEY = ChatMapper<DispatcherScopeElement>()
    }
}
