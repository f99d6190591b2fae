package behavior

/** The behaviour screen state the shared view model holds. */
typealias ViewState = app.behavior.ui.ViewState
