/*
 * Data record for a class, holding its owning Teacher, its color codes as an untyped map, and its
 * timestamps as strings.
 */
package classinfo.model

data class ClassInfo(
    val id: String,
    val className: String,
    val buildingId: String,
    val description: String,
    val colorCodes: LinkedHashMap<*, *>,
    val published: Boolean,
    val owner: Teacher,
    val createdAt: String,
    val updatedAt: String,
    val archivedAt: String,
    val translated: String
)
