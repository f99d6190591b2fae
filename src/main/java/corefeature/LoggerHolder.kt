package corefeature

import java.io.File
import java.util.Locale
import sdkcore.InternalLogger

// The RUM SDK's core pieces that its lambdas merged into app.dining.ui.DispatchLambda read.

/** An SDK feature with its own logger and the context it resolves when it starts. */
interface LoggerHolder {
    val internalLogger: InternalLogger
    fun resolveContext()
}

/** The message a directory move logs about [file]: 8 no source, 9 source not a directory, 10 target not made, 11 target not a directory. */
class FileLogMessage(private val file: File, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        8 -> String.format(Locale.US, "Unable to move files; source directory does not exist: %s", file.path)
        9 -> String.format(Locale.US, "Unable to move files; source is not a directory: %s", file.path)
        10 -> String.format(Locale.US, "Unable to move files; could not create directory: %s", file.path)
        else -> String.format(Locale.US, "Unable to move files; target is not a directory: %s", file.path)
    }
}
