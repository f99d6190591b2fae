package app.streams.model

import attachment.AttachmentUI

/**
 * An announcement of the class stream. className and wardName are set for the detail screen.
 */
data class AnnouncementStreamUi(
    override val postId: String,
    val announcementId: String,
    override val postedBy: PostedByUi,
    val announcementBody: String,
    override val postDate: String,
    override val postNumericDate: String,
    override val attachments: List<AttachmentUI>,
    val googleClassroomId: String
) : StreamPostUi() {
    var className: String = ""
    var wardName: String? = null

    override val type: Type get() = Type.Announcement
    override val originalTitle: String get() = ""
    override val description: String get() = announcementBody

    val date: String get() = postDate
    val hasStatus: Boolean get() = translated
    val countText: String get() = attachments.size.toString()
}
