/*
 * Adapts a file stream, a ByteBuffer or an f_2 sink to the OutputStream API. Each override
 * switches on kind and either forwards to the target or falls back to the base class.
 */
package app.callbacks

import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import lu.f_2

// kind selects the wrapped target: 0 file stream, 1 byte buffer, 2 buffer sink.
class WrappedOutputStream : OutputStream {
    val kind: Int
    val target: Any

    constructor(fileOutputStream: FileOutputStream) : super() {
        kind = 0
        target = fileOutputStream
    }

    constructor(buffer: ByteBuffer) : super() {
        kind = 1
        target = buffer
    }

    constructor(sink: f_2) : super() {
        kind = 2
        target = sink
    }

    /**
     * Leaves the file stream and the sink open, and runs the base close only for the buffer.
     */
    override fun close() {
        when (kind) {
            0, 2 -> {
            }
            else -> super.close()
        }
    }

    override fun flush() {
        when (kind) {
            0 -> (target as FileOutputStream).flush()
            2 -> {
            }
            else -> super.flush()
        }
    }

    override fun toString(): String {
        return when (kind) {
            2 -> "${target as f_2}.outputStream()"
            else -> super.toString()
        }
    }

    override fun write(b: Int) {
        when (kind) {
            0 -> (target as FileOutputStream).write(b)
            // Only the low 8 bits of b are stored, and a full buffer makes put throw
            // BufferOverflowException.
            1 -> (target as ByteBuffer).put(b.toByte())
            else -> (target as f_2).a1(b)
        }
    }

    /**
     * For the buffer and the sink, the base write(b) forwards to write(b, 0, b.size), which is
     * routed below.
     */
    override fun write(b: ByteArray) {
        when (kind) {
            0 -> (target as FileOutputStream).write(b)
            else -> super.write(b)
        }
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        when (kind) {
            0 -> (target as FileOutputStream).write(b, off, len)
            1 -> (target as ByteBuffer).put(b, off, len)
            else -> (target as f_2).Z0(b, off, len)
        }
    }
}
