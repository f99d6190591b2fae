package mappers

import attachment.AttachmentType
import com.branelor.materials.documents.ui.models.Document
import com.branelor.materials.documents.ui.models.DocumentFile
import com.branelor.materials.documents.ui.models.DocumentFolder
import com.branelor.materials.documents.ui.models.DocumentOptions
import data.FileResponse
import data.FolderResponse

/**
 * Turns the server's folders and files into the documents screens' models.
 */
class DocumentMapper {

    /** The folder with its sub-folders first, then its files. */
    fun toDocumentFolder(response: Any?, isHomeThread: Boolean): DocumentFolder {
        val folder = response as FolderResponse
        val documents = folder.folders.orEmpty().map { toFolder(it, false) } +
            folder.files.orEmpty().map { toFile(it, childFile = it.folderId != null && it.folderId != folder.id) }
        return DocumentFolder(
            folderId = folder.id,
            name = folder.name.orEmpty(),
            documents = documents,
            rootDirectory = isHomeThread || folder.parentId == null,
            parentId = folder.parentId,
        )
    }

    fun toFolder(response: FolderResponse, isHomeThread: Boolean): DocumentFolder =
        if (response.folders == null && response.files == null) {
            // A sub-folder of a listing: its entries are loaded when it is opened.
            DocumentFolder(folderId = response.id, name = response.name.orEmpty(), rootDirectory = isHomeThread, parentId = response.parentId)
        } else {
            toDocumentFolder(response, isHomeThread)
        }

    fun toFile(file: FileResponse, childFile: Boolean = false): DocumentFile = DocumentFile(
        id = file.id,
        name = file.name.orEmpty(),
        mimeType = file.mimeType,
        fileExtension = file.fileExtension ?: file.name?.substringAfterLast('.', ""),
        fileSize = file.size,
        url = file.url,
        downloadUrl = file.downloadUrl ?: file.url.orEmpty(),
        childFile = childFile,
        parentFolder = childFile,
        createdAt = file.createdAt,
    )

    /** What the options sheet, the preview and a download need of a file or folder. */
    fun toOptions(document: Document): DocumentOptions = when (document) {
        is DocumentFile -> DocumentOptions(document.id, document.name, document.mimeType, document.url, document.downloadUrl)
        is DocumentFolder -> DocumentOptions(document.folderId, document.name, AttachmentType.FOLDER.featureNames.first(), null, "")
    }
}
