/*
 * Loads a class and its teachers through ClassInfoApi and turns the responses into domain models
 * wrapped in Response. An exception from either call and a non-successful HTTP response both
 * become Error(UnknownFailure.INSTANCE). Successful bodies are mapped with null fields replaced by
 * empty strings or false.
 */
package classinfo.repository

import app.audio.ChatMapper
import app.classinfo.api.ClassInfoApi
import app.prefs.orFalse
import classinfo.model.ClassInfo
import classinfo.model.Teacher
import com.branelor.rooms.classinfo.provider.repository.remote.api.models.TeacherResponseDTO
import result.Success
import result.states.Error
import result.states.Response
import result.states.UnknownFailure

class ClassInfoRepository(
    val api: ClassInfoApi,
    val mapper: ChatMapper,
) {
    /**
     * A successful response with a null body still succeeds, giving a ClassInfo of empty strings
     * and false flags, with an owner whose fields are all empty.
     */
    suspend fun getClassInfo(classId: String): Response<ClassInfo> {
        val apiResponse = try {
            api.getClassInfo(classId)
        } catch (e: Exception) {
            return Error(UnknownFailure.INSTANCE)
        }
        return if (apiResponse.isSuccessful) {
            val classInfoDTO = apiResponse.body()
            val classInfo = with(mapper) {
                // Color codes keep their list order in a LinkedHashMap. A null code becomes the
                // empty key, and a repeated code keeps the last selected value.
                ClassInfo(
                    id = classInfoDTO?.id ?: "",
                    className = classInfoDTO?.className ?: "",
                    buildingId = classInfoDTO?.buildingId ?: "",
                    description = classInfoDTO?.description ?: "",
                    colorCodes = LinkedHashMap((classInfoDTO?.colorCodes ?: emptyList())
                        .associate { (it.code ?: "") to it.selected.orFalse() }),
                    published = classInfoDTO?.published.orFalse(),
                    owner = classInfoDTO?.owner.toClassInfoOwner(),
                    createdAt = classInfoDTO?.createdAt ?: "",
                    updatedAt = classInfoDTO?.updatedAt ?: "",
                    archivedAt = classInfoDTO?.archivedAt ?: "",
                    translated = classInfoDTO?.translatedContentDTO?.description ?: ""
                )
            }
            Success(classInfo)
        } else {
            Error(UnknownFailure.INSTANCE)
        }
    }

    suspend fun getTeachers(classId: String): Response<List<Teacher>> {
        val apiResponse = try {
            api.getTeachers(classId)
        } catch (e: Exception) {
            return Error(UnknownFailure.INSTANCE)
        }
        return if (apiResponse.isSuccessful) {
            // A missing body or teacher list yields an empty successful list rather than an error.
            val teachers = apiResponse.body()?.teacherList?.map { with(mapper) { it.toTeacher() } } ?: emptyList()
            Success(teachers)
        } else {
            Error(UnknownFailure.INSTANCE)
        }
    }
}

/**
 * The class owner; a missing owner gives a teacher with empty fields.
 */
fun TeacherResponseDTO?.toClassInfoOwner(): Teacher = Teacher(
    id = this?.id.orEmpty(),
    firstName = this?.firstName.orEmpty(),
    lastName = this?.lastName.orEmpty(),
    email = this?.email.orEmpty(),
    avatarUrl = this?.avatarUrl.orEmpty(),
    entityType = this?.entityType.orEmpty(),
    classCount = this?.classCount.orEmpty(),
    createdAt = this?.createdAt.orEmpty(),
    updatedAt = this?.updatedAt.orEmpty(),
    archivedAt = this?.archivedAt.orEmpty()
)

/**
 * Teachers in the list go through the same mapping as the owner, so their fields get the same
 * empty-string defaults.
 */
fun TeacherResponseDTO.toTeacher(): Teacher = toClassInfoOwner()
