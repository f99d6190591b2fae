package filesafety

import java.io.File
import sdkcore.InternalLogger
import sdkcore.LogLevel
import sdkcore.LogTarget

/** The RUM SDK's file calls: a SecurityException is logged and gives the fallback value. */
object SafeFileOps {
    fun <T> safeCall(file: File, fallback: T, logger: InternalLogger, call: (File) -> T): T = try {
        call(file)
    } catch (e: SecurityException) {
        logger.log(LogLevel.ERROR, listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY), { "Security exception was thrown for file ${file.path}" }, e)
        fallback
    }

    fun existsSafely(file: File, logger: InternalLogger): Boolean = safeCall(file, false, logger) { it.exists() }

    fun mkdirsSafely(file: File, logger: InternalLogger): Boolean = safeCall(file, false, logger) { it.mkdirs() }

    fun listFilesSafely(file: File, logger: InternalLogger): Array<File>? = safeCall(file, null, logger) { it.listFiles() }
}
