package proto

/**
 * The proto data a plain-strings ClassHeaderData holds; ClassHeaderData only keeps it, nothing reads
 * its contents.
 */
class ClassProtoData
