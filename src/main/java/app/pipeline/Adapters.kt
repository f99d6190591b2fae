package app.pipeline

import app.adapters.DocumentOptionsSheetLauncher

object Adapters {
    @JvmField
    val stringAdapter = DocumentOptionsSheetLauncher(6)
    @JvmField
    val nullableStringAdapter = stringAdapter.nullable()
    @JvmField
    val booleanAdapter = DocumentOptionsSheetLauncher(0)
    @JvmField
    val nullableBooleanAdapter = booleanAdapter.nullable()
    /**
     * Only the nullable form of adapter 4 is kept.
     */
    @JvmField
    val nullableIntAdapter = DocumentOptionsSheetLauncher(4).nullable()

    init {
        // These nullable wrappers are built at load time but not kept.
        DocumentOptionsSheetLauncher(2).nullable()
        DocumentOptionsSheetLauncher(1).nullable()
    }

    /**
     * Makes this adapter nullable.
     */
    @JvmStatic
    fun <T> RequestHandler<T>.nullable(): NullableAdapter<T> {
        // Throws IllegalStateException if this adapter is already a NullableAdapter.
        return NullableAdapter(this)
    }

    /**
     * Creates composite adapter which flags that Json buffering is not necessary.
     */
    @JvmStatic
    internal fun <T> RequestHandler<T>.nonBuffered(): BufferedAdapter<T> {
        // With buffered = false the reader is used as given, so it must already be positioned at
        // the object's start.
        return BufferedAdapter(this, buffered = false)
    }
}
