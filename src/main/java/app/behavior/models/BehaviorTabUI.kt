package app.behavior.models

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** A tab of the behaviour screen: its title and the fragment its page shows. */
data class BehaviorTabUI(@StringRes val titleRes: Int, val fragment: Fragment)
