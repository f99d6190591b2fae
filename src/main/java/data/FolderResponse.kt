package data

import com.google.gson.annotations.SerializedName

/**
 * A documents folder as the server sends it: its sub-folders and its files.
 */
data class FolderResponse(
    @SerializedName("id") val id: Long = -1L,
    @SerializedName("name") val name: String? = null,
    @SerializedName("parent_id") val parentId: Long? = null,
    @SerializedName("folders") val folders: List<FolderResponse>? = null,
    @SerializedName("files") val files: List<FileResponse>? = null,
)

/**
 * A file (or link) of a documents folder.
 */
data class FileResponse(
    @SerializedName("id") val id: Long = -1L,
    @SerializedName("name") val name: String? = null,
    @SerializedName("mime_type") val mimeType: String? = null,
    @SerializedName("file_extension") val fileExtension: String? = null,
    @SerializedName("size") val size: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("download_url") val downloadUrl: String? = null,
    @SerializedName("folder_id") val folderId: Long? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)
