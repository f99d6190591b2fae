package migration

import java.io.File
import sdkcore.InternalLogger

// The RUM SDK's data migration pieces that its lambdas merged into app.dining.ui.DispatchLambda read.

/** A move of the files of [srcDir] into [destDir] by [fileMover] (kind 20). */
interface MigrationTask {
    val fileMover: FileMover
    val srcDir: File
    val destDir: File

    interface FileMover {
        val internalLogger: InternalLogger
    }
}

/** A migration step that asks its [provider] with [argument] (kind 21). */
interface ProviderHolder {
    val provider: Provider
    val argument: Any?

    fun interface Provider {
        fun provide(argument: Any?): Boolean
    }
}
