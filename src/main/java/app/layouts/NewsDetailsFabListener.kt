package app.layouts

import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.activity.b_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.listeners.FeedClickListener
import com.branelor.media.news.ui.NewsDetailsDialogFragment
import com.branelor.palmsc.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton

class NewsDetailsFabListener(
    private val fragment: NewsDetailsDialogFragment
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val coordinatorLayout = bottomSheetDialog.findViewById<CoordinatorLayout>(R.id.coordinator)
        fragment.fab = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.fab_news, coordinatorLayout, false) as FloatingActionButton
        coordinatorLayout?.addView(fragment.fab)
        fragment.fab.setOnClickListener(FeedClickListener(26,fragment))
        fragment.fab.post(b_2(20, fragment))
    }
}
