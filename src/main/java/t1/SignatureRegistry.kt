package t1

import zr.FunctionSpec

/** Function specs by "owner.name(descriptor)" signature. */
class SignatureRegistry {
    val entries = LinkedHashMap<String, FunctionSpec>()
}

/** A source of primitives. */
interface PrimitiveSource

enum class Fallbacks { DEFAULT }
