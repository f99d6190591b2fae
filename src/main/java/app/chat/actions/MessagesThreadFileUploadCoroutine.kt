/*
 * Uploads a picked content URI as a chat attachment. It resolves a display name and a byte size
 * through the content resolver, then starts the view model upload with the already open stream and
 * a target path under the pictures directory.
 */
package app.chat.actions

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.core.common.getPicturesDirectoryPath
import app.prefs.unboxLong
import com.branelor.chat.ui.MessagesThreadFragment
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.launch

class MessagesThreadFileUploadCoroutine(
    private val fragment: MessagesThreadFragment,
    private val stream: InputStream,
    private val uri: Uri,
) {
    suspend operator fun invoke() {
        MessagesThreadFragment.INITIAL_STATE
        val viewModel = fragment.viewModel
        val picturesDir = fragment.getPicturesDirectoryPath()
        // A null projection asks the provider for all columns, and the display name column is
        // looked up by name. When all sources fail, the name falls back to an empty string.
        val fileName = fragment.requireContext().contentResolver.query(
            uri,
            null as Array<out String?>?,
            null,
            null as Array<out String?>?,
            null
        )?.use { cursor ->
            val nameIndex = cursor.getColumnIndex("_display_name")
            // An empty cursor or a missing column yields null, so the path segment is used.
            if (nameIndex >= 0 && cursor.moveToFirst()) cursor.getString(nameIndex) else null
        } ?: uri.path?.let { File(it).name } ?: ""
        // The descriptor is opened only to read the length, and it is closed right after.
        var openFileDescriptor = fragment.requireContext().contentResolver.openAssetFileDescriptor(
            uri,
            "r"
        )
        val size = openFileDescriptor?.length.unboxLong()
        openFileDescriptor?.close()
        // The stream is not closed here; it is passed to uploadAttachment as it is.
        viewModel.viewModelScope.launch {
            // For example, a pictures directory of /p and the name a.jpg give /p/a.jpg, while an
            // empty name gives /p/.
            viewModel.uploadAttachment(
                fileName,
                size,
                stream,
                "$picturesDir/$fileName"
            )
        }
    }
}
