package metadata

/** The kind of a Kotlin class file header (kotlin-reflect). */
typealias ClassKind = kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader.Kind
