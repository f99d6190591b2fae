package com.google.crypto.tink.shaded.protobuf

/** A key message: [a] its serialized size, [e] writes it, [c] the message for a failed serialization into [what]. */
interface b_2 {
    fun a(): Int
    fun e(output: p_2)
    fun c(what: String): String
}

/** Serialized bytes (a key format). */
interface l_2

/** A byte string over [bytes]. */
class k_2(@JvmField val bytes: ByteArray) : l_2

/** Writes into [buffer] up to the limit [c]; [d] is the position reached. */
class p_2(@JvmField val buffer: ByteArray, @JvmField val c: Int) {
    @JvmField
    var d = 0
}
