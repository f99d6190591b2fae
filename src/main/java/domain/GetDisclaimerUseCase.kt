package domain

import app.menu2.Disclaimer
import app.state3.StateHolder
import kotlinx.coroutines.flow.Flow

/** The disclaimer of the dining section, as the last loaded menus gave it. */
class GetDisclaimerUseCase(private val stateHolder: StateHolder) {
    operator fun invoke(): Flow<Disclaimer> = stateHolder.state
}
