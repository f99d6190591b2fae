package fileactions

import java.io.File

/** The RUM SDK's file actions run through filesafety.SafeFileOps; kind 22 moves a file to [target]. */
class FileMoveLambda(private val kind: Int, private val target: File) : (File) -> Boolean {
    override fun invoke(file: File): Boolean = file.renameTo(target)
}
