package app.callbacks

/**
 * The update AttachmentDialogs.runMigrations hands its store: the migrations to run and the list
 * their clean-ups are collected in.
 */
class f_2(
    val migrations: List<Any?>,
    val cleanUps: ArrayList<suspend () -> Unit>,
    val continuation: Any?,
)
