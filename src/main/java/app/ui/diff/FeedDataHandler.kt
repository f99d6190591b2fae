/*
 * Reacts to app configuration updates and filter picks for the combined feed fragment, with kind
 * choosing the role. In invoke, kinds 0 and 1 take an AppConfiguration, and any other kind takes a
 * FilterItem and selects it. In handle, kind 0 sets up the notification permission banner and
 * starts collectors that adjust it. Any other kind picks the feed section, reloads paging when the
 * section changed, publishes the filters and starts collecting feed pages.
 */
package app.ui.diff

import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.core.common.areNotificationsEnabled
import app.filter.FilterItem
import app.ui.sort.AppConfiguration
import app.ui.sort.ChatStatus
import com.branelor.app.home.combined.ui.ValsaLinFragment
import kotlinx.coroutines.launch

class FeedDataHandler(
    private val fragment: ValsaLinFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1 -> handle(p1 as AppConfiguration)
            else -> {
                val item = p1 as FilterItem
                fragment.valsaLinViewModel.selectGroup(item)
            }
        }
    }

    fun handle(c: AppConfiguration) {
        when (kind) {
            0 -> {
                // Starts the banner hidden, so a configuration that disables notifications leaves
                // it off.
                fragment.binding.notificationPermission.isVisible = false
                // isPermitted holds the notificationsDisabled flag; when it is true, the banner
                // stays hidden and no collectors are started.
                val isPermitted = c.settings.notificationsDisabled
                if (!isPermitted) {
                    val permissionEmbedded = fragment.binding.notificationPermission
                    val notificationsEnabled =
                        NotificationManagerCompat.from(fragment.requireActivity()).areNotificationsEnabled
                    // The banner becomes visible only when system notifications are off; enabled
                    // notifications give GONE.
                    permissionEmbedded.setVisibility(
                        if (notificationsEnabled) View.GONE else View.VISIBLE,
                    )
                    // The small dialog mode follows the stored POST_NOTIFICATIONS preference flag
                    // and is applied only while the banner is visible.
                    if (permissionEmbedded.getVisibility() == View.VISIBLE) {
                        permissionEmbedded.setSmallDialog(
                            fragment.valsaLinViewModel.preferences.getBoolean("android.permission.POST_NOTIFICATIONS"),
                        )
                    }
                    // When notifications are already on, NotificationPromptCoroutine may reuse the
                    // banner as a prompt to pick notification groups.
                    if (notificationsEnabled) {
                        fragment.lifecycleScope.launch {
                            NotificationPromptCoroutine(fragment, permissionEmbedded).invokeSuspend()
                        }
                    } else {
                        // Accept goes to kind 2 of FeedPermissionAction, which requests the
                        // permission or opens the notification settings.
                        permissionEmbedded.setOnAcceptClickListener(FeedPermissionAction(fragment, 2))
                        permissionEmbedded.setOnCancelClickListener {
                            permissionEmbedded.isVisible = false
                            // Stores the not-now flag that NotificationPromptCoroutine reads to
                            // choose its layout.
                            fragment.valsaLinViewModel.preferences.putBoolean("not_now_notifications", true)
                        }
                    }
                    // Runs in both branches and keeps recomputing visibility from the dismissal
                    // flow, so it can override the visibility set above.
                    fragment.lifecycleScope.launch {
                        PermissionVisibilityCollector(fragment).invokeSuspend()
                    }
                }
            }
            else -> {
                val feeds = c.sections
                // Nothing happens unless a COMBINED_FEED section exists, because it supplies the
                // filters.
                val valsaLin = feeds.firstOrNull { it.type == ChatStatus.COMBINED_FEED }
                if (valsaLin != null) {
                    val activeFeed = feeds.firstOrNull {
                        it.type == ChatStatus.LIVE_FEED || it.type == ChatStatus.NEWS
                    }
                    // The first LIVE_FEED or NEWS section's id wins over the combined id. For
                    // example, sections [COMBINED_FEED 5, NEWS 9] give key 9.
                    val initialKey = activeFeed?.id ?: valsaLin.id
                    val pagingSourceHolder = fragment.valsaLinViewModel.pagingSourceHolder
                    val currentKey = pagingSourceHolder.sectionId
                    // Reload the feed only when the section changes
                    if (currentKey == null || initialKey != currentKey) {
                        pagingSourceHolder.sectionId = initialKey
                        // sectionId is set before invalidating, so the replacement paging source
                        // sees the new section.
                        pagingSourceHolder.pagingSource?.invalidate()
                    }
                    val model = fragment.valsaLinViewModel
                    // Maps each COMBINED_FEED filter's name and id to a FilterItem through the
                    // mapper.
                    val schools = valsaLin.filters.map {
                        val governingBodyName = it.name
                        val schoolId = it.id
                        model.filterMapper.toFilterItem(governingBodyName, schoolId)
                    }
                    model.filters.value = schools
                    // Clears any earlier group choice whenever the filters are republished.
                    model.selectedGroup.value = null
                    // Uses the view lifecycle scope, so feed collection ends with the fragment's
                    // view.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        FeedStateCollector(fragment).invokeSuspend()
                    }
                }
            }
        }
    }
}
