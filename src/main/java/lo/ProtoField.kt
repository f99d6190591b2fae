package lo

/** Marks a field's protobuf tag (Firebase encoders' @Protobuf). */
annotation class ProtoField(val tag: Int = 0)

/** A [ProtoField] value given to a field. */
interface ProtoFieldValue
