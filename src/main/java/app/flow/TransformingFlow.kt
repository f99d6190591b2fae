/*
 * Wraps a downstream collector, applies to each emitted value a cast, map or filter picked by a
 * fixed index, then forwards the result or drops it. Because index never changes, one instance
 * always performs the same transformation. Callers must emit values of the type that the branch
 * for that index casts to, or emit throws ClassCastException. Filtering branches emit nothing for
 * rejected values.
 */
package app.flow

import domain.AthleticsFilterEvent
import domain.ChatStatus
import domain.School
import chats.ChatIdHolder
import classes.ClassItemUI
import com.branelor.chat.provider.domain.models.Message
import app.prefs.Resource
import app.prefs.SuccessState
import app.prefs.UiState
import androidx.work.ListenableWorker
import kotlinx.coroutines.flow.FlowCollector
import result.states.Response
import result.Success
import state.DataState
import result.NoneState
import util.ResultUtils

/**
 * Indexes 0–15 select a specific branch, and any other index forwards non-null values unchanged.
 */
class TransformingFlow(
    @JvmField val upstream: FlowCollector<Any?>,
    private val index: Int,
) : FlowCollector<Any?> {

    // The index selects which mapping or filter is applied before the value is passed on.
    override suspend fun emit(value: Any?) {

        when (index) {
            0 -> upstream.emit(Success((value as ChatIdHolder)))
            1 -> upstream.emit(Success((value as List<*>)))
            // Emits true only for a one-element list. For example, [a] gives true, while [] or [a,
            // b] gives false.
            2 -> upstream.emit((value as List<*>).size == 1)
            // The element type is not checked at the cast, so a wrong element type fails only when
            // isDefault is read.
            3 -> upstream.emit((value as List<School>).filter { it.isDefault })
            4 -> upstream.emit((value as ChatIdHolder).id)
            5 -> upstream.emit((value as School).name)
            6 -> upstream.emit((value as Resource<*>).data)
            7 -> {
                val event = value as AthleticsFilterEvent
                // Events whose status is UNKNOWN are dropped, and all others are passed on as the
                // same object.
                if (event.status != ChatStatus.UNKNOWN) {
                    upstream.emit(value)
                }
            }
            8 -> {
                val res = value as Response<*>
                // The cast to Success below assumes that ResultUtils.isSuccess is true only for
                // Success instances.
                if (!ResultUtils.isSuccess(res)) {
                    upstream.emit(NoneState())
                } else {
                    val source = res as Success<*>
                    upstream.emit(DataState(source.data))
                }
            }
            9 -> upstream.emit(Success(value as List<*>))
            // Any value that is not a SuccessState is dropped silently.
            10 -> if (value is SuccessState<*>) upstream.emit(value)
            11 -> if (value is SuccessState<*>) upstream.emit(value)
            12 -> upstream.emit((value as Resource<*>).data)
            13 -> upstream.emit((value as Resource<*>).data)
            14 -> {
                val v = (value as UiState<*>).data as ClassItemUI
                // The whole UiState is forwarded, not the ClassItemUI, and only when its name is
                // non-empty.
                if (v.name.length > 0) upstream.emit(value)
            }
            15 -> {
                val source = value as Message
                // The message content is not read, so every message yields one success worker
                // result.
                upstream.emit(ListenableWorker.Result.success())
            }
            else -> if (value != null) {
                upstream.emit(value)
            }
        }
    }
}
