package dm

/** A value with a tag saying what it is. */
class TaggedHolder(@JvmField val tag: Int, @JvmField val value: Any?)
