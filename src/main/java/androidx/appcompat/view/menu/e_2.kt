package androidx.appcompat.view.menu

import com.google.crypto.tink.shaded.protobuf.b_2

/**
 * Tink's key type manager as ConfigHolder (kinds 21/22) calls it: [b] the primitives it supports,
 * [E] validates a key, [s] makes a primitive, [u] the key factory, [q] the key type url, [v] the key material type.
 */
interface e_2 {
    val b: Map<*, *>
    fun E(key: b_2)
    fun s(key: b_2, primitive: Class<*>): Any?
    fun u(): Any?
    fun q(): String
    fun v(): Any?
}
