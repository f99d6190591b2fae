/*
 * Collects the view model's event flow while the fragment is at least STARTED. repeatOnLifecycle
 * cancels collection when the lifecycle drops below STARTED and starts it again on return. A
 * SuccessState binds its data as an announcement, shows the content and sets the item title. An
 * ErrorState hands off to the fragment's error display.
 */
package announcements.detail

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.prefs.ErrorState
import app.prefs.SuccessState
import app.streams.binding.AnnouncementDetailBinding
import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailFragment
import kotlinx.coroutines.flow.collectLatest
import app.streams.model.AnnouncementStreamUi
import app.streams.model.StreamPostUi

internal class AnnouncementLifecycleCollector(
    private val fragment: AnnouncementDetailFragment
) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels the handling of an earlier event if a newer event arrives
            // before that handling finishes.
            fragment.viewModel.eventFlow.collectLatest {
                if (it is SuccessState) {
                    // The success data must be a non-null AnnouncementStreamUi; null or any other
                    // type makes the cast on the next line throw.
                    val post = it.data as StreamPostUi?
                    (fragment.binding as AnnouncementDetailBinding).setAnnouncement(post as AnnouncementStreamUi)
                    (fragment.binding as AnnouncementDetailBinding).contentGroup.visibility = View.VISIBLE
                    // itemTitle is stored on the fragment first, because updateTitle reads it back
                    // from there.
                    fragment.itemTitle = post.itemTitle
                    fragment.updateTitle(fragment.itemTitle)
                    (fragment.binding as AnnouncementDetailBinding).progress.visibility = View.GONE
                    (fragment.binding as AnnouncementDetailBinding).scrollView.visibility = View.VISIBLE
                }
                if (it is ErrorState) {
                    val post = it.data as StreamPostUi?
                    fragment.showErrorState()
                }
            }
        }
    }
}
