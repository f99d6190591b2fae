package yd

import kotlinx.coroutines.flow.StateFlow

/** The selected class's state, whose data carries the key it is fetched by (what ConfigHolder's kind 6 reads). */
interface ClassesRepository {
    val currentState: StateFlow<State>

    interface State {
        val data: Keyed
    }

    interface Keyed {
        val key: Any?
    }
}
