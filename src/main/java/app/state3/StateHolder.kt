/*
 * Holds the current Disclaimer in a mutable state flow, starting from empty fields.
 */
package app.state3

import app.menu2.Disclaimer
import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder {
    val state: MutableStateFlow<Disclaimer> = MutableStateFlow(Disclaimer("", ""))
}
