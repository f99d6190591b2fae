package documents

import app.documents.DocumentsApi
import retrofit2.Response
import result.NoneState
import result.Success
import result.states.Response as Outcome

/**
 * Reads the documents section through [DocumentsApi]. Each call answers [Success] with the body,
 * or [NoneState] when the call fails or the body is missing.
 */
class DocumentsRemote(private val api: DocumentsApi) {

    suspend fun fetchSectionThread(sectionId: Long): Outcome<Any> =
        call { api.fetchRootFolder(sectionId) }

    suspend fun fetchDiscussionThread(sectionId: Long, folderId: Long): Outcome<Any> =
        call { api.fetchFolder(sectionId, folderId) }

    suspend fun fetchSectionDiscussion(sectionId: Long, query: String, folderId: Long?): Outcome<Any> =
        call { api.searchDocuments(sectionId, query, folderId) }

    suspend fun fetchFile(documentId: String): Outcome<Any> =
        call { api.fetchDocument(documentId) }

    private suspend fun <T : Any> call(request: suspend () -> Response<T>): Outcome<Any> {
        val response = try {
            request()
        } catch (e: Exception) {
            return NoneState()
        }
        val body = response.body()
        return if (response.isSuccessful && body != null) Success(body) else NoneState()
    }
}
