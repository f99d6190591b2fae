package app.rooms.streams2

import com.branelor.rooms.streams.provider.domain.StreamMessage

/**
 * Assessment post in a class stream. Dates, points and question count are kept as strings, with
 * one nested submission record.
 */
data class StreamAssessment(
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
    val title: String,
    val instructions: String,
    val dueOn: String,
    val maxPoints: String,
    val questionCount: String,
    val submission: StreamAssessmentSubmission,
    val isTranslated: Boolean
) : StreamMessage()
