/*
 * Collects the folder stack state into a UiStateCollector only while the fragment is STARTED;
 * repeatOnLifecycle stops collection below that state and restarts it on return.
 */
package app.documents.binding2

import androidx.databinding.UiStateCollector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.materials.documents.ui.DocumentsFragment

class DocumentsRepeatOnStarted(private val fragment: DocumentsFragment) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.listViewModel.folderStackState.collect(UiStateCollector(11, fragment))
        }
    }
}
