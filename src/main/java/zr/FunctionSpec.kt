package zr

import app.core.ConfigHolder

/** A function's return type and parameter types, each with what is known of it. */
class FunctionSpec(val returnType: Any?, val parameters: List<Any?>)

/** Collects a function's parameters and return type (type descriptor to what is known of it). */
class FunctionSpecBuilder(val owner: ConfigHolder, val name: String) {
    val parameters = ArrayList<Pair<String, Any?>>()
    var returnType: Pair<String, Any?> = "V" to null
}
