package storage

import java.io.File
import java.nio.charset.Charset

internal object FileTextReader {

    /**
     * A utility function for reading the contents of a [File] as a [String].
     */
    fun readText(file: File, charset: Charset): String = file.reader(charset).use { it.readText() }

    /**
     * A utility function for reading the lines in a [File] having the given [charset].
     */
    fun readLines(file: File, charset: Charset): List<String> {
        // Line terminators are stripped and the file is closed afterwards; an empty file gives an
        // empty list.
        val result = ArrayList<String>()
        file.forEachLine(charset) { result.add(it) }
        return result
    }
}
