/*
 * Applies a post-translation Resource to the streams screen. It sets the loading view, shows a
 * success snackbar naming the post type, and rebinds the matching row.
 */
package app.streams

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.core.common.showSnackbar
import app.prefs.ErrorState
import app.prefs.Resource
import app.prefs.SuccessState
import app.streams.model.StreamPostUi
import com.branelor.palmsc.R
import com.branelor.rooms.streams.ui.StreamsFragment

fun StreamsFragment.handleStreamsUiState(
    result: Resource<StreamPostUi>
) {
    when (result) {
        is SuccessState -> {
            binding.loadingView.isVisible = false
            // With no data, the loading view stays hidden and nothing else changes.
            val data = result.data ?: return
            binding.root.showSnackbar(
                getString(R.string.success_translating_post)
                    .format(data.type.name)
            )
            with(adapter) {
                val index =
                    currentList?.indexOfFirst { it.postId() == data.postId() } ?: return@with
                // indexOfFirst returns -1 when no row matches, the same value as NO_POSITION, so
                // no row is notified.
                if (index != RecyclerView.NO_POSITION && currentList?.get(index)?.postId() == data.postId()) {
                    notifyItemChanged(index)
                }
            }
        }

        is ErrorState -> {
            val data = result.data
            binding.loadingView.isVisible = false
        }

        else -> {
            val data = result.data
            // Any state other than success or error shows the loading view.
            binding.loadingView.isVisible = true
        }
    }
}
