/*
 * Groups the mobile feature switches, the chat participant limit and an optional flagged-messages
 * role into one immutable value.
 */
package auth.models

import com.branelor.auth.provider.repository.models.FlaggedMessagesRolesDTO

data class MobileSettingsDomainModel(
    val roomsEnabled: Boolean,
    val mediaEnabled: Boolean,
    val flaggedMessages: Boolean,
    val flaggedMessagesRole: FlaggedMessagesRolesDTO?,
    val chatMaxParticipants: Int,
    val enabledBehavior: Boolean
)
