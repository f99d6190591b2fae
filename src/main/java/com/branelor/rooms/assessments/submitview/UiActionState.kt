package com.branelor.rooms.assessments.submitview

import app.prefs.ErrorState
import app.prefs.Event
import app.prefs.LoadingState
import app.prefs.Resource
import app.prefs.SuccessState
import java.net.HttpURLConnection

/** A one-shot event of the assessment screen; the fragment observes each with EventObserver. */
typealias UiState = Event<Any?>

/** Where a sending of the answers stands. */
sealed class UiActionState {
    object Loading : UiActionState()
    object Complete : UiActionState()

    /** The answers were not taken; [isTimeout] when the server or its gateway timed out. */
    class Error(val isTimeout: Boolean) : UiActionState()
}

/** A sending's outcome read as (state, event for the screen): the state first. */
internal operator fun Resource<*>.component1(): UiActionState = when (this) {
    is SuccessState<*> -> UiActionState.Complete
    is ErrorState<*> -> UiActionState.Error(
        errorCode == HttpURLConnection.HTTP_CLIENT_TIMEOUT || errorCode == HttpURLConnection.HTTP_GATEWAY_TIMEOUT
    )
    is LoadingState<*> -> UiActionState.Loading
}

/** The outcome itself, as the one-shot event the screen's progress shows. */
internal operator fun Resource<*>.component2(): UiState = UiState(this)
