package app.coroutine

import java.io.Closeable
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import support.DocumentOptionsSheetLauncher
import support.FilesRetrofitHolder

/**
 * Reads a MIME Multipart body from [source], whose parts are delimited by [boundary].
 */
class MultipartReader(
    val source: BufferedSource,
    boundary: String
) : Closeable {
    /**
     * Written once per reader so delimiter searches reuse the bytes instead of re-encoding the
     * boundary.
     */
    val dashBoundary: ByteString = run {
        // The first delimiter is "--" + boundary, without a preceding "\r\n".
        Buffer().apply {
            writeUtf8("--")
            writeUtf8(boundary)
        }.readByteString()
    }
    val crlfDashBoundary: ByteString = run {
        // The character sequence "\r\n--" + boundary delimits the following parts.
        Buffer().apply {
            writeUtf8("\r\n--")
            writeUtf8(boundary)
        }.readByteString()
    }

    /**
     * Byte sequences that may follow a boundary: the closing "\r\n--boundary--", a line break,
     * "--" or whitespace.
     */
    val options = DocumentOptionsSheetLauncher.optionsOf(
        FilesRetrofitHolder.encodeUtf8("\r\n--$boundary--"),
        FilesRetrofitHolder.encodeUtf8("\r\n"),
        FilesRetrofitHolder.encodeUtf8("--"),
        FilesRetrofitHolder.encodeUtf8(" "),
        FilesRetrofitHolder.encodeUtf8("\t"))


    /**
     * Mutable reader state, changed while the body is read.
     */
    var partCount = 0
    var currentPart: MessagesListLoader? = null

    var finished = false
    var closed = false

    /**
     * Returns how many bytes of the current part can be read, at most [limit], before the next
     * "\r\n--" + boundary delimiter.
     */
    fun readBytesBeforeBoundary(limit: Long): Long {
        // The buffer must hold at least one whole delimiter, so the index search and the
        // subtraction below never go negative; this throws if the source ends first.
        source.require(crlfDashBoundary.size.toLong())
        val buffer: Buffer = source.buffer
        val delimiterIndex = buffer.indexOf(crlfDashBoundary)
        return if (delimiterIndex == -1L) {
            // No delimiter was found, but its first bytes could lie at the end of the buffer;
            // holding back size - 1 bytes keeps a split delimiter from being returned as part
            // data. Example: with a 10-byte delimiter and 25 buffered bytes, at most 16 are
            // readable.
            minOf(limit, buffer.size - crlfDashBoundary.size + 1)
        } else {
            // Bytes up to the delimiter index belong to the current part; a delimiter at index 0
            // gives 0.
            minOf(limit, delimiterIndex)
        }
    }

    override fun close() {
        // Repeated close calls are no-ops, so the source is closed only once.
        if (closed) return
        closed = true
        currentPart = null
        source.close()
    }
}
