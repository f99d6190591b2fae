package androidx.activity

/** The shrunk name of the posted-task switch the selection dialog's show listener posts. */
typealias b_2 = SwitchRunnable
