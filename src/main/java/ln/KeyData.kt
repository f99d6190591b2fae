package ln

import com.google.crypto.tink.shaded.protobuf.l_2

/** Tink's KeyData: a key's type url, serialized value and material type; built through [Builder]. */
class KeyData {
    var typeUrl: String = ""
    var value: l_2? = null
    var keyMaterialType: Any? = null

    /** [c] readies the message [D] for writing, [a] gives it. */
    class Builder {
        @JvmField
        val D: Any = KeyData()

        fun c() {}

        fun a(): Any = D
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()

        @JvmStatic
        fun setTypeUrl(data: KeyData, typeUrl: String) {
            data.typeUrl = typeUrl
        }

        @JvmStatic
        fun setValue(data: KeyData, value: l_2) {
            data.value = value
        }

        @JvmStatic
        fun setKeyMaterialType(data: KeyData, type: Any?) {
            data.keyMaterialType = type
        }
    }
}
