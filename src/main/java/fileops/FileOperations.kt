package fileops

import java.io.File

/** The RUM SDK's file checks run through filesafety.SafeFileOps. */
object FileOperations {
    val isDirectoryCheck: (File) -> Boolean = { it.isDirectory }
}
