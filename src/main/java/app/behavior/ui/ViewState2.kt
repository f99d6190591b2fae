package app.behavior.ui

/** The behaviour screen state, as the tabs' state renderer names it. */
typealias ViewState2 = ViewState
