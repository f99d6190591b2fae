/*
 * Reacts to four kinds of events for the dining screen, chosen by caseIndex: content updates, a
 * section filter choice, a disclaimer, and an item id. Each branch casts the event to the type it
 * expects, so an event of the wrong type makes the cast throw. The branches write state into the
 * fragment's view model and restyle toolbar and disclaimer views.
 */
package app.dining.ui

import android.view.View
import domain.ChatStatus as ContentType
import app.content.ContentUpdate
import domain.SectionFilter
import app.core.common.resolveThemeColor
import app.ui.click.ClickDispatcher
import app.menu2.Disclaimer
import com.branelor.media.dining.ui.DiningFragment
import com.branelor.palmsc.R

class DiningEventHandler(
    val fragment: DiningFragment,
    val caseIndex: Int
) : Function1<Any?, Any> {
    override fun invoke(event: Any?): Any {
        // Case 0 takes ContentUpdate, 1 a nullable SectionFilter, 2 Disclaimer, and any other
        // index a Number id.
        when (caseIndex) {
            0 -> {
                val update = event as ContentUpdate
                if (update.status == ContentType.DINING) {
                    fragment.getViewModel().menuItems.value = update.items
                    fragment.getViewModel().selectItemById(null)
                }
                return Unit
            }
            1 -> {
                val facet = event as SectionFilter?
                val vm = fragment.getViewModel()
                val id = facet?.id
                // Pages reload only when the filter really changes: choosing filter id 7 while
                // none is set stores 7 and invalidates the current source, while clearing a filter
                // that was never set does nothing here. The toolbar is restyled either way.
                if (id != vm.dataSourceFactory.selectedId) {
                    vm.dataSourceFactory.selectedId = id
                    vm.dataSourceFactory.tertiary.value?.invalidate()
                }
                val b = fragment.requireBinding()
                val col = b.toolbar.getChildAt(0)
                val tile = col.findViewById<View>(R.id.menu_filter)
                tile?.let {
                    it.setBackgroundResource(R.drawable.circle_menu_item_primary)
                    // The filter icon's circle is fully opaque while a filter is active and faint
                    // (alpha 25 of 255) when none is.
                    it.getBackground().setAlpha(if (facet != null) 0xFF else 25)
                }
                val drawable = b.toolbar.menu.findItem(R.id.menu_filter).icon
                if (drawable != null) {
                    val color = fragment.requireContext()
                        .resolveThemeColor(if (facet != null) R.attr.colorOnPrimary else R.attr.colorPrimary)
                    drawable.setTint(color)
                }
                return Unit
            }
            2 -> {
                val item = event as Disclaimer
                DiningFragment.getBinding(fragment).disclaimerView.setEnabled(true)
                val b = fragment.requireBinding()
                // An empty link text falls back to the bundled disclaimer string, so the view
                // never shows a blank label.
                if (item.mobileLinkText.isEmpty()) {
                    b.disclaimerView.setText(fragment.resources.getString(R.string.usda_disclaimer))
                } else {
                    b.disclaimerView.setText(item.mobileLinkText)
                }
                b.disclaimerView.setOnClickListener(ClickDispatcher(14, fragment, item))
                return Unit
            }
            else -> {
                // The number is widened to Long, so an Int id such as 5 selects item 5L.
                fragment.getViewModel().selectItemById((event as Number).toLong())
                return Unit
            }
        }
    }
}
