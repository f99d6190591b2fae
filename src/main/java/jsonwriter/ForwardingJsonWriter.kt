/*
 * Wraps another writer of the same interface and forwards every write, structural and close call
 * to it unchanged. Each method returns this wrapper rather than the wrapped writer's result, so
 * chained calls keep going through the wrapper.
 */
package jsonwriter

import j3.c_2
import j3.e_2

import java.io.IOException

class ForwardingJsonWriter(private val wrappedWriter: e_2) : e_2 {
    val map = LinkedHashMap<Any?, Any?>()

    /**
     * The wrapped writer's return value is dropped, so any writer it hands back is never used.
     */
    override fun A(l: Long): e_2 {
        wrappedWriter.A(l)
        return this
    }

    override fun M0(c: c_2): e_2 {
        wrappedWriter.M0(c)
        return this
    }

    override fun N(j: Double): e_2 {
        wrappedWriter.N(j)
        return this
    }

    override fun B(i: Int): e_2 {
        wrappedWriter.B(i)
        return this
    }

    override fun Y(s: String): e_2 {
        wrappedWriter.Y(s)
        return this
    }

    override fun v0(b: Boolean): e_2 {
        wrappedWriter.v0(b)
        return this
    }

    override fun h(): e_2 {
        wrappedWriter.h()
        return this
    }

    override fun f(): e_2 {
        wrappedWriter.f()
        return this
    }

    override fun j(): e_2 {
        wrappedWriter.j()
        return this
    }

    override fun u0(s: String): e_2 {
        wrappedWriter.u0(s)
        return this
    }

    override fun k(): e_2 {
        wrappedWriter.k()
        return this
    }

    override fun o0(): e_2 {
        wrappedWriter.o0()
        return this
    }

    @Throws(IOException::class)
    override fun close() {
        wrappedWriter.close()
    }
}
