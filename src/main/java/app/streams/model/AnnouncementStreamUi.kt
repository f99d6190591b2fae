package app.streams.model

import attachment.AttachmentUI

/**
 * An announcement of the class stream. className and wardName are set for the detail screen.
 */
data class AnnouncementStreamUi(
    override val postId: String,
    val announcementId: String,
    @JvmField val postedBy: PostedByUi,
    val announcementBody: String,
    override val postDate: String,
    override val postNumericDate: String,
    @JvmField val attachments: List<AttachmentUI>,
    val googleClassroomId: String
) : StreamPostUi() {
    var className: String = ""
    var wardName: String? = null

    override val type: Type get() = Type.Announcement
    override val originalTitle: String get() = ""
    override val description: String get() = announcementBody

    /** Read as fields by the detail binding (Java). hasStatus: shown translated when bound. */
    @JvmField val date: String = postDate
    @JvmField val hasStatus: Boolean = translated
    @JvmField val countText: String = attachments.size.toString()
}
