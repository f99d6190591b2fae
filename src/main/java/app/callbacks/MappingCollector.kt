package app.callbacks

import result.states.Response
import app.model.TextEntry
import app.network.isSuccessful
import app.prefs.DataWrapper
import app.prefs.LoadingState
import app.prefs.SuccessState
import app.prefs.UiState
import app.prefs.isPositiveLong
import app.result.Result
import app.school.AthleticsFilterEvent
import app.school.School
import app.source.FlowSnapshot
import app.source.Source
import app.thread.ChatInputFactory
import com.branelor.chat.provider.domain.models.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Collector that maps or filters each value according to [selector] and forwards the result to [delegate].
 */
class MappingCollector(val delegate: FlowCollector<Any?>, val selector: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(selector)
         {
        0 -> {
            val result = value as ChatRepository
when (result) {
    is ChatRepository.Error -> throw result.cause
    is ChatRepository.Failure -> throw result.cause
    is ChatRepository.Success -> {
        val a = result.value
        delegate.emit(a)
    }
    is ChatRepository.Empty -> {
        // Reaching Empty means a result was consumed without a value being set, so the stream
        // fails instead of emitting nothing.
        var bug = "This is a bug in DataStore. Please file a bug at: ${"https://issuetracker.google.com/issues/new?component=907884&template=1466542".trimIndent()}".toString()
        throw IllegalStateException(bug)
    }
}
        }
        1 -> {
            val f = value as Source
run {
    // onStart and onCompletion wrap the inner flow, so markStarted runs on each collection of the
    // snapshot, not when it is emitted here.
    val transformed = (f.events.flow as Flow<Any?>)
        .onStart { f.markStarted() }
        .onCompletion { f.markCompleted() }
    // The cached-event lambda is evaluated lazily by the snapshot, so it reads the event current
    // at call time.
    delegate.emit(FlowSnapshot(transformed, f.snapshot.receiver, f.snapshot.handler) { f.cachedEvent() })
}
        }
        2 -> {
            val o = value as Pair<*, *>
run {
    // Pairs whose second element is null are dropped; non-null seconds pass unchanged.
    if (o.second == null) return@run;
    delegate.emit(o.second!!)
}
        }
        3 -> {
            val state = value as UiState<*>
run {
    // Loading and error states are swallowed; only SuccessState instances reach the delegate.
    if (state !is SuccessState) return@run;
    delegate.emit(state)
}
        }
        4 -> {
            val school = value as School
            delegate.emit(school.details.text)
        }
        5 -> {
            val school = value as School
            delegate.emit(school.details.text)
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
// data() is emitted for every state, so non-success states may forward null.
run {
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
    // Loading is the only state filtered out here; success and error both pass through.
    if (state !is LoadingState) delegate.emit(state)
}
        }
        14 -> {
            val state = value as UiState<*>
run {
    if (state !is LoadingState) delegate.emit(state)
}
        }
        15 -> {
            val state = value as UiState<*>
run {
    if (state !is LoadingState) delegate.emit(state)
}
        }
        16 -> {
            value as UiState<*>
run {
    if (value !is LoadingState) delegate.emit(value)
}
        }
        17 -> {
            val state = value as UiState<*>
run {
    if (state !is LoadingState) delegate.emit(state)
}
        }
        18 -> {
            val state = value as DataWrapper<*>
run {
    // Entries with empty text are skipped; a content that is not a TextEntry throws
    // ClassCastException.
    if ((state.content as TextEntry).text.isNotEmpty()) {
delegate.emit(state)
}
}
        }
        19 -> {
            // The message content is ignored; each message triggers a fresh chat input from the
            // factory.
            value as Message
run {
    delegate.emit(ChatInputFactory.create())
}
        }
        20 -> {
            val state = value as DataWrapper<*>
run {
    if ((state.content as TextEntry).text.isNotEmpty()) {
delegate.emit(state)
}
}
        }
        21 -> {
            val result = value as Result<*>
run {
    val r = when (result) {
        is Success -> result.result
        else -> null
    }
    // Non-success results and successes carrying null are both dropped.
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
            // Any Number is widened to Long, so fractional values are truncated before the check,
            // e.g. 0.9 becomes 0.
            val preferenceValue = (value as Number).toLong()
run {
    delegate.emit(isPositiveLong(preferenceValue))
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
    val result = if (!isSuccessful(response)) {
        NoneState()
    } else {
        // This cast assumes isSuccessful(response) implies Response.Success; any other subtype
        // that passes it throws ClassCastException.
        Success((response as Response.Success<*>).data)
    }
    delegate.emit(result)
}
        }
        else -> {
            value as Response<*>
run {
    // An empty list is treated like a failed response
    val result = if (!isSuccessful(value)) {
        NoneState()
    } else {
        // Safe only because isSuccessful passed; a successful response whose data is not a List
        // throws ClassCastException here.
        val list = (value as Response.Success<*>).data as List<*>
        if (list.isEmpty()) NoneState() else Success(list)
    }
    delegate.emit(result)
}
        }
    }
    }
}
