/*
 * Holds untyped list elements with page and item totals; only totalCount can change once built.
 */
package app.model2

data class ValsaLinList(
    val elements: List<Any?> = emptyList(),
    val totalPages: Int = 1,
    var totalCount: Int = 20
)
