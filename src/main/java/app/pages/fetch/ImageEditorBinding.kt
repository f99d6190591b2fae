package app.pages.fetch

import result.states.Response

/** The organization data: languages and schools, cached locally after the first load. */
interface ImageEditorBinding {
    suspend fun getItems(id: Long): Response<List<Any>?>

    suspend fun getCachedItems(id: Long): Response<List<Any>?>

    suspend fun setPreferredLanguage(language: String): Response<Unit>

    suspend fun saveItems(list: List<Any>)

    suspend fun updateItems(id: Long, enabled: Boolean)
}
