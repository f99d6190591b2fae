package version

/** The Kotlin metadata version of a class file header (kotlin-reflect). */
typealias MetadataVersion = kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
