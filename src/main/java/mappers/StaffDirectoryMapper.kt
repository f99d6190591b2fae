package mappers

import com.branelor.media.staff.provider.repository.remote.api.models.StaffDirectoryResponse
import com.branelor.media.staff.ui.model.StaffMemberUI

/** Maps a directory (or search) response to the members it lists. */
class StaffDirectoryMapper {
    fun toDirectoryModel(response: StaffDirectoryResponse?, page: Int): List<StaffMemberUI> =
        (response?.directories ?: response?.directory ?: response?.results).orEmpty().map { member ->
            StaffMemberUI(
                id = member.id ?: 0L,
                fullName = member.fullName.orEmpty(),
                first = member.first.orEmpty(),
                last = member.last.orEmpty(),
                title = member.title.orEmpty(),
                department = member.department.orEmpty(),
                email = member.email.orEmpty(),
                phoneNumber = member.phoneNumber.orEmpty(),
                link = member.link.orEmpty(),
                avatar = member.avatar.orEmpty(),
            )
        }
}
