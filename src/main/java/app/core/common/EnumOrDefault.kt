package app.core.common

import kotlin.reflect.KClass

/**
 * The constant of [enumClass] named [name], or [default] when none has that name.
 */
fun <T : Enum<T>> enumOrDefault(enumClass: KClass<T>, name: String?, default: T): T =
    enumClass.java.enumConstants?.firstOrNull { it.name == name } ?: default
