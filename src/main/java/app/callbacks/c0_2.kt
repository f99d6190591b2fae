package app.callbacks

/** The store a migration update runs against (AttachmentDialogs.runMigrations hands it the update). */
interface c0_2<T> {
    suspend fun a(update: f_2)
}
