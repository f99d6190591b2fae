package usecase

import app.behavior.models.IncentiveUI
import app.behavior.models.NoteAuthorUI
import app.behavior.models.NoteUI
import app.behavior.models.StudentUI
import app.behavior.BehaviorNoteSender
import app.behavior.Result
import app.behavior.models.ActivityLogUI
import app.behavior.sendBehaviorNote
import app.pbis.PbisAuthor
import app.pbis.PbisNote
import app.ui.sort.SortComparator
import app.core.common.formatDateAtTime
import app.pbis.PbisApi
import app.pbis.StudentOverview
import app.rooms.model.RoomsUser
import app.rooms.wards.WardsRepository
import javax.inject.Inject
import yd.ClassesViewModel

/**
 * The class and student the behaviour screens are about: the selected class, and the selected ward
 * for a guardian, else the signed-in user.
 */
class BehaviorSelection @Inject constructor(
    val roomsInfoRepository: WardsRepository,
    val classesRepository: ClassesViewModel,
) {
    val classId: String get() = classesRepository.classState.value.data.id

    val studentId: String
        get() = roomsInfoRepository.selectedWardState.value.userId
            .ifEmpty { (roomsInfoRepository.userInfoState.value as RoomsUser).userId }

    /** The first name of the student: the selected ward's, else the signed-in user's. */
    val studentFirstName: String
        get() = roomsInfoRepository.selectedWardState.value.firstName
            .ifEmpty { (roomsInfoRepository.userInfoState.value as RoomsUser).firstName }

    /** The student's overview, or null when it can't be had. */
    suspend fun overview(api: PbisApi): StudentOverview? =
        runCatching { api.fetchStudentOverview(classId, studentId) }.getOrNull()?.takeIf { it.isSuccessful }?.body()
}

/** The student's header on the overview tab: avatar, name and points balance; null when it can't be loaded. */
class FetchStudentOverviewUseCase @Inject constructor(
    private val api: PbisApi,
    private val selection: BehaviorSelection,
) {
    suspend operator fun invoke(): StudentUI? = selection.overview(api)?.let {
        StudentUI(it.userId, it.personId, it.avatarUrl, "${it.firstName} ${it.lastName}", it.balance)
    }

    /**
     * The student's activity log: the incentives given to them, in the order SortComparator 15 gives
     * (by id); empty when the overview can't be loaded.
     */
    suspend fun activityLog(): List<ActivityLogUI> =
        selection.overview(api)?.incentives.orEmpty()
            .map { ActivityLogUI(it.id, it.title, it.value, it.type, it.icon, it.createdAt) }
            .sortedWith(SortComparator(15))
}

/** The teachers' notes to the student, newest as the server orders them; the first one starts expanded. */
class FetchStudentNotesUseCase @Inject constructor(
    private val api: PbisApi,
    private val selection: BehaviorSelection,
) {
    suspend operator fun invoke(): List<NoteUI> {
        val response = runCatching { api.fetchStudentNotes(selection.classId, selection.studentId) }.getOrNull()
        val notes = response?.takeIf { it.isSuccessful }?.body().orEmpty()
        return notes.mapIndexed { index, note ->
            NoteUI(
                note.id,
                "${note.author.firstName} ${note.author.lastName}".trim(),
                NoteAuthorUI(note.author.userId),
                note.note,
                note.createdAt.formatDateAtTime(),
                index == 0,
                note.author.userId.isNotEmpty()
            )
        }
    }
}

/** The class's rewards, each marked redeemable when the student's balance reaches its value. */
class FetchClassRewardsUseCase @Inject constructor(
    private val api: PbisApi,
    private val selection: BehaviorSelection,
) {
    suspend operator fun invoke(): List<IncentiveUI> {
        val response = runCatching { api.fetchClassRewards(selection.classId) }.getOrNull()
        val rewards = response?.takeIf { it.isSuccessful }?.body().orEmpty()
        val balance = selection.overview(api)?.balance ?: 0
        return rewards.map { IncentiveUI(it.value, it.id, it.title, "${it.icon}.png", balance >= it.value) }
    }
}

/**
 * Sends a reply to a note as a chat message to the note's author, in the class's thread with them
 * (created when there is none), tied to the note (app.behavior.sendBehaviorNote).
 */
class SendNoteAsMessageUseCase @Inject constructor(
    private val selection: BehaviorSelection,
    private val behaviorNoteSender: BehaviorNoteSender,
) {
    suspend operator fun invoke(note: NoteUI, message: String): Result {
        val pbisNote = PbisNote(note.id, selection.classId, note.message, PbisAuthor(userId = note.author.id), note.date, false)
        return sendBehaviorNote(pbisNote, behaviorNoteSender, selection.classId, message, selection.studentFirstName)
    }
}
