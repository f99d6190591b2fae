package app.documents

import data.FolderResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import v8.DocumentModel

/**
 * Documents of a school's documents section: its root folder, a folder, a search in a folder, and
 * one document's details.
 */
interface DocumentsApi {

    @GET("v2/s/{documents_section_id}/documents.json")
    suspend fun fetchRootFolder(
        @Path("documents_section_id") sectionId: Long,
    ): Response<FolderResponse>

    @GET("v2/s/{documents_section_id}/documents/{folder_id}.json")
    suspend fun fetchFolder(
        @Path("documents_section_id") sectionId: Long,
        @Path("folder_id") folderId: Long,
    ): Response<FolderResponse>

    @GET("v2/s/{documents_section_id}/documents/search.json")
    suspend fun searchDocuments(
        @Path("documents_section_id") sectionId: Long,
        @Query("query") query: String,
        @Query("folder_id") folderId: Long?,
    ): Response<FolderResponse>

    @GET("v2/documents/{document_id}.json")
    suspend fun fetchDocument(
        @Path("document_id") documentId: String,
    ): Response<DocumentModel>
}
