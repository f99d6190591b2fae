package k0

import com.google.crypto.tink.shaded.protobuf.b_2
import com.google.crypto.tink.shaded.protobuf.l_2

/** Tink's key factory: parses and checks a key format and makes a key from it. */
interface KeyFactory {
    fun parseKeyFormat(serialized: l_2): Any
    fun validateKeyFormat(format: Any)
    fun createKey(format: Any): b_2
}
