/*
 * Adds a floating action button to a news details bottom sheet once the dialog appears, and stores
 * it in the fragment's fab field for later use.
 */
package app.layouts

import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.activity.SwitchRunnable
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.home.feed.ClickHandler
import com.branelor.media.news.ui.NewsDetailsDialogFragment
import com.branelor.palmsc.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton

class NewsDetailsFabListener(
    private val fragment: NewsDetailsDialogFragment
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        // Throws ClassCastException if the dialog shown is not a BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val coordinatorLayout = bottomSheetDialog.findViewById<CoordinatorLayout>(R.id.coordinator)
        // Inflated against the coordinator to get its layout params but not attached here, so the
        // next line adds it. If no coordinator is found, the button is created but never added.
        fragment.fab = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.fab_news, coordinatorLayout, false) as FloatingActionButton
        coordinatorLayout?.addView(fragment.fab)
        fragment.fab.setOnClickListener(ClickHandler(26,fragment))
        // Posted to the button's queue, so it runs later rather than inside onShow.
        fragment.fab.post(SwitchRunnable(20, fragment))
    }
}
