package flows

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The read-only view of a [MutableStateFlow] (what asStateFlow() gives): collectors see its values,
 * only the holder of [flow] sets them.
 */
class ValueFlow<T>(private val flow: MutableStateFlow<T>) : StateFlow<T> by flow
