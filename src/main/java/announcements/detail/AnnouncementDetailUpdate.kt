/*
 * Renders a loaded announcement into the detail fragment. It hides the progress view, shows the
 * scroll view and binds the announcement, then fills the attachment adapter and sets the title and
 * subtitle. Toolbar menu clicks are routed back to the fragment together with this announcement.
 */
package announcements.detail

import android.view.View
import app.streams.binding.AnnouncementDetailBinding
import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailFragment
import app.streams.model.AnnouncementStreamUi

internal class AnnouncementDetailUpdate(
    private val fragment: AnnouncementDetailFragment
) : (AnnouncementStreamUi) -> Unit {
    override fun invoke(announcement: AnnouncementStreamUi) {
        (fragment.binding as AnnouncementDetailBinding).progress.visibility = View.GONE
        (fragment.binding as AnnouncementDetailBinding).scrollView.visibility = View.VISIBLE
        (fragment.binding as AnnouncementDetailBinding).setAnnouncement(announcement)
        // The adapter is updated only when attachments exist, so an empty list leaves the
        // adapter's earlier items in place.
        if (announcement.attachments.isNotEmpty()) fragment.adapter.updateItems(announcement.attachments)
        // The subtitle set next uses the class name alone when the ward name is null or empty;
        // ward "North" with class "5B" gives "North | 5B".
        fragment.title = announcement.title
        (fragment.binding as AnnouncementDetailBinding).subtitle =
            if ((announcement.wardName ?: "").isEmpty()) announcement.className else String.format(
                "%s | %s",
                announcement.wardName,
                announcement.className
            )
        fragment.updateTitle(announcement.title)
        (fragment.binding as AnnouncementDetailBinding).toolbar.setOnMenuItemClickListener {
            // Each invoke replaces the listener, so clicks always carry the announcement rendered
            // most recently.
            fragment.onMenuItemClick(it, announcement)
        }
    }
}
