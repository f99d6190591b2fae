package actions

/** What a push notification's content opens, by the content type it carries. */
enum class NotificationContentType(val fileType: String) {
    CLASS_AND_RESOURCE("class_and_resource"),
    CLASS("class"),
    STREAM("stream");

    companion object {
        /** The type named by the notification, or null for one the app does not know. */
        fun fromFileType(fileType: String): NotificationContentType? =
            entries.firstOrNull { it.fileType == fileType }
    }
}
