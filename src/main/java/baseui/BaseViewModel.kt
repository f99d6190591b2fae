package baseui

import app.core.common.NavigationViewModel

/** The events screen names the base of its view models by this name. */
typealias BaseViewModel = NavigationViewModel
