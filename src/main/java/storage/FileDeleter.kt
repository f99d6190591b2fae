package storage

import fileutils.deleteIfExists
import logging.InternalLogTarget
import logging.LogLevel
import logging.Logger
import java.io.File
import java.io.FileNotFoundException
import messages.FileMessage

/**
 * A helper class for deleting a file, logging failures at [LogLevel.ERROR]
 * to the maintainer and telemetry [InternalLogTarget]s.
 */
internal class FileDeleter(
    /**
     * A target for internal logs
     */
    private val internalLogger: Logger,
) {
    /**
     * Deletes a [File], catching and logging a [FileNotFoundException] or [SecurityException].
     *
     * @param target The file being deleted.
     *
     * @return the result of the deletion; `false` if one of those exceptions was caught
     */
    fun deleteFile(target: File): Boolean {
        val internalTargets = setOf(InternalLogTarget.MAINTAINER, InternalLogTarget.TELEMETRY)
        // Stays false when either caught exception occurs, so callers get false instead of an
        // exception.
        var ret = false

        // Only these two exceptions are caught; any other exception from deleteIfExists reaches
        // the caller.
        try {
            ret = target.deleteIfExists()
        } catch (e: FileNotFoundException) {
            // Codes 6 and 7 keep the two failure kinds apart in the logs.
            internalLogger.log(
                level = LogLevel.ERROR,
                targets = internalTargets,
                message = FileMessage(target, 6),
                throwable = e,
            )
        } catch (e: SecurityException) {
            internalLogger.log(
                level = LogLevel.ERROR,
                targets = internalTargets,
                message = FileMessage(target, 7),
                throwable = e,
            )
        }

        return ret
    }
}
