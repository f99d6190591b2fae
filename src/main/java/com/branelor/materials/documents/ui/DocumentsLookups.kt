package com.branelor.materials.documents.ui

import app.prefs.SecurePrefs
import app.repository2.CurrentSchoolUseCase
import app.repository2.FeedRepository
import domain.School
import data.FolderResponse
import com.branelor.materials.documents.ui.models.DocumentFolder
import mappers.DocumentMapper

/**
 * Outcome of a documents lookup: [Success] with its data, or [Error].
 */
sealed class AbstractResult<out T> {
    data class Success<out T>(val data: T) : AbstractResult<T>()
    data class Error(val cause: Throwable? = null) : AbstractResult<Nothing>()
}

/** Runs [block] with the data of a success; gives the result back for chaining. */
inline fun <T> AbstractResult<T>.onTry(block: (T) -> Unit): AbstractResult<T> {
    if (this is AbstractResult.Success) block(data)
    return this
}

/** Runs [block] on an error; gives the result back for chaining. */
inline fun <T> AbstractResult<T>.onElse(block: (AbstractResult.Error) -> Unit): AbstractResult<T> {
    if (this is AbstractResult.Error) block(this)
    return this
}

/**
 * The section whose documents are shown: the selected one, the sections of every ward, and the
 * active academic year when the section has one.
 */
data class FindSection(
    val selectedSectionId: Long?,
    val validatedSections: List<Long> = emptyList(),
    val activeAcademicYearId: Long? = null,
)

/** The ward picked in the menu, by the id it is saved under. */
data class NavSelectedWard(val id: String?)

fun SecurePrefs.getNavSelectedWard(): NavSelectedWard = NavSelectedWard(getString("last_selected_ward", null).ifEmpty { null })

/** The school whose documents are shown. */
suspend operator fun CurrentSchoolUseCase.invoke(): School = awaitSchools()

fun School.getCurrentSchoolId(): Long = id

/**
 * The documents section of the school: the section selected in the menu.
 */
suspend fun FeedRepository.getSection(studentId: String?, schoolId: Long, forceRefresh: Boolean): AbstractResult<FindSection> =
    try {
        val section = awaitSchoolFeed()
        AbstractResult.Success(FindSection(selectedSectionId = section.id, validatedSections = listOf(section.id)))
    } catch (e: Exception) {
        AbstractResult.Error(e)
    }

/** The folder with its entries, as the list shows it. */
fun FolderResponse.toDomainDocumentFolder(): DocumentFolder = DocumentMapper().toDocumentFolder(this, isHomeThread = parentId == null)

/** A negative or missing id reads as -1 ("none"). */
fun Long?.validateNegativeId(): Long = this?.takeIf { it >= 0 } ?: -1L
