package app.streams.model

import attachment.AttachmentUI

/**
 * One post of a class stream. The translation fields change when the reader asks for a
 * translation: translated tells which text shows, content and the stored title hold the
 * translated text.
 */
sealed class StreamPostUi {
    abstract val postId: String
    abstract val postDate: String
    abstract val postNumericDate: String
    abstract val type: Type

    /**
     * The original title and text of the post.
     */
    abstract val originalTitle: String
    abstract val description: String

    var translated: Boolean = false
    var content: String = ""
    private var translatedTitleText: String = ""

    /**
     * Reads the original title; a translation stored here is read through translatedTitle.
     */
    var title: String
        get() = originalTitle
        set(value) {
            translatedTitleText = value
        }

    val id: String get() = postId
    val itemTitle: String get() = if (translated) translatedTitle else originalTitle
    val showOriginal: Boolean get() = !translated
    val translatedTitle: String get() = translatedTitleText.ifEmpty { originalTitle }
    val translatedDescription: String get() = content.ifEmpty { description }

    fun id(): String = postId

    fun postId(): String = postId

    enum class Type {
        Announcement, Assignment, Assessment
    }
}

/**
 * The author and the attachments of any post; an announcement keeps them as plain fields, which
 * its Java detail binding reads.
 */
val StreamPostUi.postedBy: PostedByUi
    get() = when (this) {
        is AnnouncementStreamUi -> postedBy
        is AssignmentItem -> postedBy
        is AssessmentItem -> postedBy
    }

val StreamPostUi.attachments: List<AttachmentUI>
    get() = when (this) {
        is AnnouncementStreamUi -> attachments
        is AssignmentItem -> attachments
        is AssessmentItem -> attachments
    }
