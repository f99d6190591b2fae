/*
 * Handles touches for one of three targets, chosen by an integer kind: a news details dialog's web
 * view, a material SearchView, or a ClearableView. The target arrives as Any and is cast to the
 * type the kind selects, so a mismatched pair throws ClassCastException on the first touch. Every
 * branch returns false, so the touch is never consumed and the view's own handling still runs.
 */
package app.layouts

import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.navigation.fragment.findNavController
import app.utils.ListUtils
import app.widgets.ClearableView
import com.branelor.media.news.ui.NewsDetailsDialogFragment
import com.branelor.palmsc.R
import com.google.android.material.search.SearchView
import gallery.GalleryNavAction

class DetailsTouchListener(
    private val imagekind: Int,
    private val imagetarget: Any,
) : View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        return when (imagekind) {
            0 -> {
                val fragement = imagetarget as NewsDetailsDialogFragment
                // Acts only when the finger lifts, then asks the web view what lies under the
                // touch.
                if (motionEvent != null && motionEvent.action == MotionEvent.ACTION_UP) {
                    val hitTestResult = fragement.binding.webView.hitTestResult

                    when (hitTestResult.type) {
                        WebView.HitTestResult.IMAGE_TYPE -> {
                            // The tapped image's URL is looked up in the fragment's gallery list,
                            // and that index goes to the gallery as the image to open on.
                            val imagePosition =
                                ListUtils.indexOf(hitTestResult.extra, fragement.imagesToGallery)
                            fragement.findNavController().navigate(
                                GalleryNavAction(
                                    R.id.action_newsDetailsFragment_to_Gallery,
                                    fragement.imagesToGallery,
                                    imagePosition
                                )
                            )
                        }
                    }
                }
                false
            }

            1 -> {
                val searchView = imagetarget as SearchView
                if(searchView.c()) {
                    searchView.b()
                }
                false
            }

            else -> {
                val clearableView = imagetarget as ClearableView
                // Unlike the other branches, this one throws on a null event.
                if (motionEvent!!.action == MotionEvent.ACTION_UP) {
                    // A tap more than 300 ms after the previous one is not a repeated tap
                    val gapBetweenTaps = System.currentTimeMillis() - clearableView.lastTapTime
                    // Example: a previous tap at 1000 ms and this one at 1250 give a gap of 250,
                    // so recentTap keeps the true set by that tap. At 1400 the gap is 400 and
                    // clears it. A negative gap, as after a clock change, also clears it.
                    if (gapBetweenTaps < 0 || gapBetweenTaps > 300) clearableView.recentTap = (false)
                    clearableView.handleTap()
                    // Set only after handleTap, so handleTap sees the state left by the earlier
                    // tap, and the next tap within 300 ms counts as recent.
                    clearableView.recentTap = (true)
                    clearableView.lastTapTime = (System.currentTimeMillis())
                }
                false
            }
        }
    }
}
