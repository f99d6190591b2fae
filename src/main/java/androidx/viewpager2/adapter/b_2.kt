package androidx.viewpager2.adapter

import androidx.viewpager2.widget.ViewPager2
import com.branelor.calendar.ui.CalendarView
import com.branelor.gallery.GalleryActivity

/**
 * Page-change callback shared by the pagers; kind picks the host: 3 is the gallery, whose counter
 * shows the current image's place in the list ("2/5").
 */
class b_2(private val kind: Int, private val target: Any) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        when (kind) {
            // 2 is the calendar strip, whose header shows the month of the page.
            2 -> (target as CalendarView).showMonthTitle(position)
            3 -> {
                val binding = (target as GalleryActivity).binding
                val count = binding.galleryPager.adapter?.itemCount ?: 0
                binding.counterText.text = "${position + 1}/$count"
            }
        }
    }
}
