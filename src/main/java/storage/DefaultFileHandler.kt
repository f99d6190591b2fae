/*
 * Reads and writes whole files as byte arrays, logging I/O and security exceptions to the
 * maintainer and telemetry targets instead of throwing them. Reads return an empty array when the
 * file is missing, is a directory or cannot be read. Writes report success as a Boolean and hold
 * an exclusive channel lock on the file while the bytes are written.
 */
package storage

import logging.InternalLogTarget
import logging.LogLevel
import logging.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import messages.FileMessage

/**
 * The default implementation of [FileHandler].
 *
 * @constructor Creates a [DefaultFileHandler].
 */
internal class DefaultFileHandler(private val internalLogger: Logger) : FileHandler {
    override fun readBytes(file: File): ByteArray {
        // This stays the shared empty array unless the read succeeds, so a missing file and an
        // empty file give the same result.
        var result: ByteArray = EMPTY_BYTES
        val internalTargets = setOf(InternalLogTarget.MAINTAINER, InternalLogTarget.TELEMETRY)

        try {
            // Each failure case logs its own FileMessage code, so the logs can tell these outcomes
            // apart.
            if (!file.exists()) {
                internalLogger.log(
                    level = LogLevel.ERROR,
                    targets = internalTargets,
                    message = FileMessage(file, 12),
                )
            } else if (file.isDirectory) {
                internalLogger.log(
                    level = LogLevel.ERROR,
                    targets = internalTargets,
                    message = FileMessage(file, 13),
                )
            } else {
                result = file.readBytes()
            }
        } catch (e: IOException) {
            internalLogger.log(
                level = LogLevel.ERROR,
                targets = internalTargets,
                message = FileMessage(file, 14),
                throwable = e,
            )
        } catch (e: SecurityException) {
            internalLogger.log(
                level = LogLevel.ERROR,
                targets = internalTargets,
                message = FileMessage(file, 15),
                throwable = e,
            )
        }

        return result
    }

    override fun writeBytes(
        file: File,
        append: Boolean,
        data: ByteArray,
    ): Boolean {
        var ret = false
        val internalTargets = setOf(InternalLogTarget.MAINTAINER, InternalLogTarget.TELEMETRY)

        try {
            writeLocked(file, append, data)
            // This is reached only if writeLocked returns normally; any caught exception leaves
            // ret false.
            ret = true
        } catch (e: IOException) {
            internalLogger.log(
                level = LogLevel.ERROR,
                targets = internalTargets,
                message = FileMessage(file, 16),
                throwable = e,
            )
        } catch (e: SecurityException) {
            internalLogger.log(
                level = LogLevel.ERROR,
                targets = internalTargets,
                message = FileMessage(file, 17),
                throwable = e,
            )
        }

        return ret
    }

    /**
     * Writes [data] to [file] while holding a lock on the file's channel.
     */
    private fun writeLocked(
        file: File,
        append: Boolean,
        data: ByteArray,
    ) = FileOutputStream(file, append).use { stream ->
        val lock = stream.channel.lock()
        try {
            stream.write(data)
        } finally {
            // The release is in finally so the lock is dropped even when the write throws, before
            // use closes the stream.
            lock.release()
        }
    }

    private companion object {
        /**
         * Every failed read returns this same instance, so writing into it would change what later
         * failed reads return.
         */
        private val EMPTY_BYTES = ByteArray(0)
    }
}
