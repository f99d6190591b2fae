package attachment

/**
 * Coarse group of an attachment, used to split files from links and to choose list icons.
 */
enum class FileType {
    FILE, IMAGE, AUDIO, LINK, DOC, PDF;

    companion object {
        /**
         * Images, audio and links keep their group; every other kind is a plain file.
         */
        @JvmStatic
        fun toAttachmentIcon(type: AttachmentType): FileType = when (type) {
            AttachmentType.IMAGE -> IMAGE
            AttachmentType.AUDIO -> AUDIO
            AttachmentType.LINK -> LINK
            else -> FILE
        }

        @JvmStatic
        fun fromMimeType(mimeType: String?): FileType = when (AttachmentType.fromMimeType(mimeType)) {
            AttachmentType.IMAGE -> IMAGE
            AttachmentType.AUDIO -> AUDIO
            AttachmentType.LINK -> LINK
            AttachmentType.WORD -> DOC
            AttachmentType.PDF -> PDF
            else -> FILE
        }
    }
}
