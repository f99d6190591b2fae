package app.submit.assignment

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import com.branelor.submit.assignment.PreviewGoogleClassroomFragment

/**
 * The Google Classroom preview's controls: 0 opens the assignment in Google Classroom (its
 * address), 1 folds or unfolds the instructions, 2 the attachments, 3 (the toolbar's arrow) goes back.
 */
class PreviewClickListener(private val fragment: PreviewGoogleClassroomFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val url = PreviewGoogleClassroomFragmentArgs.fromBundle(fragment.requireArguments()).assignment.externalUrl
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            1 -> fragment.binding.tvInstructions.toggle()
            2 -> fragment.binding.attachmentsList.toggle()
            else -> fragment.findNavController().navigateUp()
        }
    }
}
