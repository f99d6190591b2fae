package app.rooms.streams2

import com.branelor.rooms.streams.provider.domain.StreamMessage

/**
 * Announcement post in a class stream. It adds body text and googleClassroomId to the shared
 * StreamMessage fields.
 */
data class StreamAnnouncement(
    override val id: String,
    override val termId: String,
    override val classId: String,
    override val state: String,
    override val links: List<String>,
    override val districtId: String,
    override val createdAt: String,
    override val scheduledAt: String,
    override val updatedAt: String,
    override val deletedAt: String,
    override val attachments: List<String>,
    val body: String,
    val googleClassroomId: String
) : StreamMessage()
