package app.callbacks

import result.states.Response
import app.classes.ClassItemUI
import result.isSuccess
import app.prefs.LoadingState
import app.prefs.SuccessState
import app.prefs.UiState
import app.prefs.isPositive
import result.Result
import result.NoneState
import result.Success
import domain.AthleticsFilterEvent
import domain.School
import androidx.work.ListenableWorker
import com.branelor.chat.provider.domain.models.Message
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps or filters each value according to [selector] and forwards the result to [delegate].
 */
class MappingCollector(val delegate: FlowCollector<Any?>, val selector: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Selector is fixed at construction, so every value passing through one collector takes
        // the same branch; each branch casts value to its expected type, and a mismatched upstream
        // type throws ClassCastException instead of being skipped.
        when(selector)
         {
        // DataStore's own lambda (its data flow over the internal State classes), merged in by the shrinker.
        0 -> throw IllegalStateException("kind 0: DataStore internal lambda")
        // Paging's own lambda (PageFetcher builds PagingData through its internal constructor).
        1 -> throw IllegalStateException("kind 1: paging internal lambda")
        2 -> {
            val o = value as Pair<*, *>
run {
    // Only the second component is forwarded, and pairs whose second element is null are dropped.
    if (o.second == null) return@run;
    delegate.emit(o.second!!)
}
        }
        3 -> {
            val state = value as UiState<*>
run {
    // Any UiState that is not a SuccessState is swallowed; kinds 7 to 10, 12, 26 and 27 apply the
    // same filter.
    if (state !is SuccessState) return@run;
    delegate.emit(state)
}
        }
        // Kinds 4 and 5 both forward the school name, while kinds 6 and 22 forward its id.
        4 -> {
            val school = value as School
            delegate.emit(school.name)
        }
        5 -> {
            val school = value as School
            delegate.emit(school.name)
        }
        6 -> {
            val school = value as School
            delegate.emit(school.id)
        }
        7 -> {
            val state = value as UiState<*>
run {
    if (state !is SuccessState) return@run;
    delegate.emit(state)
}
        }
        8 -> {
            val state = value as UiState<*>
run {
    if (state !is SuccessState) return@run;
    delegate.emit(state)
}
        }
        9 -> {
            val state = value as UiState<*>
run {
    if (state !is SuccessState) return@run;
    delegate.emit(state)
}
        }
        10 -> {
            val state = value as UiState<*>
run {
    if (state !is SuccessState) return@run;
    delegate.emit(state)
}
        }
        11 -> {
            val resource = value as UiState<*>
run {
    // The state is not checked here, so the data of every state is emitted, null included.
    delegate.emit(resource.data)
}
        }
        12 -> {
            val state = value as UiState<*>
run {
    if (state !is SuccessState) return@run;
    delegate.emit(state)
}
        }
        13 -> {
            val state = value as UiState<*>
run {
    // This is the inverse filter: every state except LoadingState passes, and kinds 13 to 17 share
    // it.
    if (state !is LoadingState<*>) delegate.emit(state)
}
        }
        14 -> {
            val state = value as UiState<*>
run {
    if (state !is LoadingState<*>) delegate.emit(state)
}
        }
        15 -> {
            val state = value as UiState<*>
run {
    if (state !is LoadingState<*>) delegate.emit(state)
}
        }
        16 -> {
            value as UiState<*>
run {
    if (value !is LoadingState<*>) delegate.emit(value)
}
        }
        17 -> {
            val state = value as UiState<*>
run {
    if (state !is LoadingState<*>) delegate.emit(state)
}
        }
        18 -> {
            val state = value as UiState<*>
run {
    // Entries with empty text are skipped; data that is not a ClassItemUI throws
    // ClassCastException.
    if ((state.data as ClassItemUI).title.isNotEmpty()) {
delegate.emit(state)
}
}
        }
        19 -> {
            value as Message
run {
    // The message content is not read; each incoming Message yields exactly one ListenableWorker
    // success result.
    delegate.emit(ListenableWorker.Result.success())
}
        }
        20 -> {
            val state = value as UiState<*>
run {
    // This uses the same title check as kind 18, including the cast of data to ClassItemUI.
    if ((state.data as ClassItemUI).title.isNotEmpty()) {
delegate.emit(state)
}
}
        }
        21 -> {
            val result = value as Result<*>
run {
    // Any Result that is not a Success maps to null, and the null check below drops it, as it does
    // a Success whose result is null.
    val r = when (result) {
        is Success -> result.result
        else -> null
    }
    if (r == null) return@run
    delegate.emit(r)
}
        }
        22 -> {
            val school = value as School
            delegate.emit(school.id)
        }
        23 -> {
            val state = value as AthleticsFilterEvent
            delegate.emit(state.id)
        }
        24 -> {
            val state = value as AthleticsFilterEvent
            delegate.emit(state.id)
        }
        25 -> {
            // Converting through Number lets Int and Long preferences share this branch; a
            // fractional value such as 2.9 is truncated to 2 before isPositive is applied.
            val preferenceValue = (value as Number).toLong()
run {
    delegate.emit(preferenceValue.isPositive())
}
        }
        26 -> {
            val state = value as UiState<*>
run {
    if (state !is SuccessState) return@run;
    delegate.emit(state)
}
        }
        27 -> {
            val state = value as UiState<*>
run {
    if (state !is SuccessState) return@run;
    delegate.emit(state)
}
        }
        28 -> {
            val response = value as Response<*>
run {
    // Every response yields exactly one emission: NoneState when it is not a success, otherwise a
    // new Success wrapping the same result.
    val result = if (!response.isSuccess()) {
        NoneState()
    } else {
        Success((response as Success<*>).result)
    }
    delegate.emit(result)
}
        }
        else -> {
            value as Response<*>
run {
    // An empty list is treated like a failed response
    val result = if (!value.isSuccess()) {
        NoneState()
    } else {
        // The success payload must be a List or this cast throws; for example,
        // Success(emptyList()) becomes NoneState, while a one-element list is re-wrapped as
        // Success.
        val list = (value as Success<*>).result as List<*>
        if (list.isEmpty()) NoneState() else Success(list)
    }
    delegate.emit(result)
}
        }
    }
    }
}
