/*
 * Holds class metadata header values in one of two shapes, chosen by which constructor ran. Both
 * constructors set every field, so the untyped fields hold different types per variant, and
 * toString formats only variant 1 specially.
 */
package classheader

import metadata.ClassKind
import proto.ClassProtoData
import version.MetadataVersion
import java.io.Serializable

/**
 * Holds one of two data shapes; [variant] tells which constructor filled it:
 * 1 for a class header (kind, metadata version, string tables, extra data), 0 for plain strings with proto data.
 */
class ClassHeaderData {
    @JvmField
    val variant: Int
    /**
     * Typed loosely so variant 1 can store ClassKind, MetadataVersion and arrays while variant 0
     * stores Strings and ClassProtoData in the same fields.
     */
    @JvmField
    val kind: Any?
    @JvmField
    val metadataVersion: Any?
    @JvmField
    val d1Strings: Serializable?
    @JvmField
    val d2Strings: Serializable?
    @JvmField
    val extraStrings: Serializable?
    @JvmField
    val multifileClassName: String?
    @JvmField
    val extraFlags: Int
    @JvmField
    val extraString: String?
    @JvmField
    val packedData: Any?

    constructor(
        kind: ClassKind,
        metadataVersion: MetadataVersion,
        d1Strings: Array<String>?,
        d2Strings: Array<String>?,
        extraStrings: Array<String>?,
        multifileClassName: String?,
        extraFlags: Int,
        extraString: String?,
        packedData: ByteArray?
    ) {
        variant = 1
        this.kind = kind
        this.metadataVersion = metadataVersion
        // String arrays are Serializable, so these casts succeed; a null array stays null.
        this.d1Strings = d1Strings as Serializable?
        this.d2Strings = d2Strings as Serializable?
        this.extraStrings = extraStrings as Serializable?
        this.multifileClassName = multifileClassName
        this.extraFlags = extraFlags
        this.extraString = extraString
        this.packedData = packedData
    }

    /**
     * Returns the multi-file class name, or null unless the kind is a multi-file class part.
     */
    fun getMultifileClassName(): String? {
        // The comparison is by reference (===), not equals.
        return if (kind === ClassKind.MULTIFILE_CLASS_PART) multifileClassName else null
    }

    override fun toString(): String {
        return when (variant) {
            // Example: variant 1 yields the kind, then " version=" and the version's toString;
            // variant 0 uses Object.toString.
            1 -> "$kind version=$metadataVersion"
            else -> super.toString()
        }
    }

    /**
     * Here kind and metadataVersion are Strings, the three string fields hold single Strings, and
     * packedData holds a ClassProtoData rather than bytes.
     */
    constructor(
        multifileClassName: String?,
        extraString: String?,
        kind: String?,
        metadataVersion: String?,
        packedData: ClassProtoData?,
        d1Strings: String?,
        d2Strings: String?,
        extraStrings: String?,
        extraFlags: Int
    ) {
        variant = 0
        this.multifileClassName = multifileClassName
        this.extraString = extraString
        this.kind = kind
        this.metadataVersion = metadataVersion
        this.packedData = packedData
        this.d1Strings = d1Strings
        this.d2Strings = d2Strings
        this.extraStrings = extraStrings
        this.extraFlags = extraFlags
    }
}
