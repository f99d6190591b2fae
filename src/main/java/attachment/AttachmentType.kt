package attachment

/**
 * Kind of an attached file. featureNames holds the lowercase mime types (and the "link" pseudo
 * type) that name the kind, extensions the file extensions without a dot. The order of the
 * constants is read by ordinal: the attachment viewer shows the first five (documents) through the
 * document viewer and the sixth (IMAGE) as an inline image.
 */
enum class AttachmentType(val featureNames: List<String>, val extensions: List<String>) {
    FILE(listOf("text/plain", "text/csv", "application/rtf", "application/zip"), listOf("txt", "csv", "rtf", "zip")),
    PDF(listOf("application/pdf"), listOf("pdf")),
    WORD(
        listOf("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
        listOf("doc", "docx")
    ),
    XLS(
        listOf("application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
        listOf("xls", "xlsx")
    ),
    PPT(
        listOf("application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation"),
        listOf("ppt", "pptx")
    ),
    IMAGE(listOf("image/jpeg", "image/jpg", "image/png", "image/gif", "image/webp", "image/heic"), listOf("jpeg", "jpg", "png", "gif", "webp", "heic")),
    AUDIO(listOf("audio/mpeg", "audio/mp3", "audio/mp4", "audio/aac", "audio/wav", "audio/ogg", "audio/x-m4a"), listOf("aa", "aac", "aax", "aiff", "alac", "au", "ape", "awb", "dvf", "flac", "mmf", "mp3", "mpc", "nsf", "raw", "sln", "tta", "voc", "vox", "wav", "wma", "wv", "8svx")),
    VIDEO(listOf("video/mp4", "video/quicktime", "video/3gpp", "video/webm", "video/x-msvideo", "video/mpeg"), listOf("mp4", "m4p", "m4v", "m4a", "m4b", "mov", "f4v", "3gp", "ogg", "wmv", "webm", "flv", "avi", "mkv", "yuv", "amv", "mpg", "mpeg", "svi", "3g2", "mxf", "roq", "nsv")),
    FOLDER(listOf("folder", "application/vnd.google-apps.folder"), emptyList()),
    LINK(listOf("link", "text/html"), listOf("link", "html")),
    UNDEFINED(emptyList(), emptyList());

    fun matches(mimeType: String?): Boolean = mimeType?.lowercase() in featureNames

    fun matchesMimeType(mimeType: String?): Boolean = matches(mimeType)

    companion object {
        /**
         * The first kind whose featureNames hold the name wins; an unknown name gives UNDEFINED.
         */
        @JvmStatic
        fun fromFeatureName(name: String): AttachmentType =
            values().firstOrNull { name in it.featureNames } ?: UNDEFINED

        @JvmStatic
        fun fromMimeType(mimeType: String?): AttachmentType = fromFeatureName(mimeType.orEmpty().lowercase())

        @JvmStatic
        fun fromExtension(extension: String): AttachmentType =
            values().firstOrNull { extension.lowercase() in it.extensions } ?: UNDEFINED

        @JvmStatic
        fun attachmentTypeOf(extension: String): AttachmentType = fromExtension(extension)
    }
}
