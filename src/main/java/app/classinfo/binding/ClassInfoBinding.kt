/*
 * Binds a class-info screen's views to LiveData values from a view model, and records each change
 * as a bit in dirtyFlags. The secondary constructor collects ten views into an array, and the
 * primary one hands five of them to the base class. onFieldChange sets the bit for whichever
 * registered LiveData changed, and invalidateAll sets a catch-all bit; both lead to a rebind
 * request. executeBindings then takes and clears the flags under a lock and updates only the views
 * whose bits are set, including reloading the web view with the description wrapped in themed
 * HTML.
 */
package app.classinfo.binding

import android.view.View
import androidx.lifecycle.LiveData
import com.branelor.palmsc.R.id as ViewIds
import com.launchdarkly.sdk.android.i0_2
import app.core.common.resolveThemeColor

/**
 * os holds the views in the slot order that mapBindings and viewIdIndexes produce; slots 2, 3, 6,
 * 8 and 9 go to the base class, and each cast throws if its slot is null or holds another view
 * type.
 */
class ClassInfoBinding private constructor(
    view: View,
    os: Array<Any?>
) : ClassInfoBindingBase(
    null,
    view,
    os[9] as androidx.appcompat.widget.AppCompatImageView,
    os[8] as androidx.recyclerview.widget.RecyclerView,
    os[6] as com.google.android.material.textview.MaterialTextView,
    os[3] as com.branelor.core.ui.customviews.WaitListProgress,
    os[2] as android.webkit.WebView
) {
    @JvmField
    val linearContainer: android.widget.LinearLayout
    /**
     * Bits: 0x1 isLoading (slot 0), 0x2 showContent (slot 1), 0x4 teachers (slot 2), 0x8
     * description (slot 3), 0x20 rebind everything; 0x40 and 0x80 are only set on the local copy
     * in executeBindings. The -1 start value is replaced by the init block.
     */
    @JvmField
    var dirtyFlags = -1L

    init {
        val scrollView: androidx.core.widget.NestedScrollView = os[7] as androidx.core.widget.NestedScrollView
        val toolbar: com.google.android.material.appbar.AppBarLayout = os[4] as com.google.android.material.appbar.AppBarLayout
        val titleView: com.google.android.material.textview.MaterialTextView = os[5] as com.google.android.material.textview.MaterialTextView
        (os[0] as androidx.coordinatorlayout.widget.CoordinatorLayout).tag = null
        this.linearContainer = os[1] as android.widget.LinearLayout
        this.linearContainer.tag = null
        waitListProgress.tag = null
        webView.tag = null
        view.setTag(ViewIds.dataBinding, this)
        // Runs after every view is assigned, so the first pass, with flag 0x20, updates all bound
        // views.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x20 lies inside every mask executeBindings tests
            // except 0x80, so it alone refreshes every view.
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration; only fieldId 0 counts as a
     * change, and true is returned only when a bit was set.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                observable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                observable as LiveData<*>?
                return onChangeViewModelFlagOne(fieldId)
            }
            2 -> {
                observable as LiveData<*>?
                return onChangeViewModelTeachers(fieldId)
            }
            3 -> {
                observable as LiveData<*>?
                return onChangeViewModelDescription(fieldId)
            }
        }
        return false
    }

    /**
     * The 0x8 bit set here falls in both mask 0x38 (HTML reload) and mask 0x3C (web view value).
     */
    fun onChangeViewModelDescription(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * The 0x2 bit only reaches the showContent branch and the container update.
     */
    fun onChangeViewModelFlagOne(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * 0x4 is inside mask 0x3C, so a teachers change also re-reads the description and recomputes
     * the web view value, but does not rebuild the HTML (mask 0x38).
     */
    fun onChangeViewModelTeachers(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        // Copying and zeroing the flags under the lock means changes that arrive during binding
        // set fresh bits for the next pass.
        var dirty = 0L
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModelRef = this.viewModel
        var flagZero: Boolean? = null
        var flagOne: Boolean? = null
        var webContentBuilder: String? = null
        var visibilityValue = false
        if (((dirty and 0x3FL) != 0L)) {
            // Mask 0x31 is isLoading plus 0x10 and 0x20; a null view model gives a null flag.
            if (((dirty and 0x31L) != 0L)) {
                val flagValue = if (viewModelRef != null) viewModelRef.isLoading else null
                updateLiveDataRegistration(0, flagValue)
                flagZero = if (flagValue != null) flagValue.value as Boolean? else null
            }
            if (((dirty and 0x32L) != 0L)) {
                val flagValue = if (viewModelRef != null) viewModelRef.showContent else null
                updateLiveDataRegistration(1, flagValue)
                flagOne = if (flagValue != null) flagValue.value as Boolean? else null
            }
            if (((dirty and 0x3CL) != 0L)) {
                val htmlValue = if (viewModelRef != null) viewModelRef.description else null
                updateLiveDataRegistration(3, htmlValue)
                webContentBuilder = if (htmlValue != null) htmlValue.value as String? else null
                // True only for a non-null description with at least one character.
                visibilityValue = webContentBuilder?.isEmpty()?.not() ?: false
                // 0x80 marks a non-empty description, 0x40 an empty one
                if (((dirty and 0x3CL) != 0L)) {
                    dirty = if (visibilityValue) dirty or 0x80L else dirty or 0x40L
                }
            }
        }
        var emptyListVisibilityValue = false
        // Teachers are read and registered only when this pass found a non-empty description.
        if (((dirty and 0x80L) != 0L)) {
            val teachersValueLiveData = if (viewModelRef != null) viewModelRef.teachers else null
            updateLiveDataRegistration(2, teachersValueLiveData)
            val teachersValue = if (teachersValueLiveData != null) teachersValueLiveData.value as List<*>? else null
            // A null list gives true, an empty list false, and a list with one teacher true.
            emptyListVisibilityValue = !(teachersValue?.isEmpty() ?: false)
        }
        // The web view value ends up true only for a non-empty description together with a null or
        // non-empty teachers list.
        if (((dirty and 0x3CL) == 0L) || !visibilityValue) {
            emptyListVisibilityValue = false
        }
        if (((dirty and 0x32L) != 0L)) {
            i0_2.k(this.linearContainer, flagOne)
        }
        if (((dirty and 0x31L) != 0L)) {
            i0_2.k(this.waitListProgress, flagZero)
        }
        // Mask 0x38 covers description, 0x10 and 0x20, so teacher-only changes skip rebuilding the
        // page.
        if (((dirty and 0x38L) != 0L)) {
            val webView = this.webView
            val context = webView.context
            // For an opaque color such as 0xFF3366CC the hex string is ff3366cc, and links get
            // #3366cc.
            val themeColor = context.resolveThemeColor(android.R.attr.colorPrimary)
            // drop the alpha byte of the ARGB color
            val hexColor = java.lang.Integer.toHexString(themeColor).substring(2)
            val htmlBuilder = StringBuilder()
            htmlBuilder.append("<html><head>")
            htmlBuilder.append("<style> a { color: #")
            htmlBuilder.append(hexColor)
            htmlBuilder.append(" !important; overflow-wrap: break-word;} img { max-width:100%; height:auto !important; width:auto !important;} ")
            htmlBuilder.append("</style></head><body> ")
            htmlBuilder.append(webContentBuilder)
            htmlBuilder.append(" </body></html>")
            val encodedHtml = htmlBuilder.toString().toByteArray(Charsets.UTF_8)
            // Passing base64 with "base64" as the encoding lets loadData take the markup,
            // including the '#' of the color, without URL-escaping.
            val base64 = android.util.Base64.encodeToString(encodedHtml, 1)
            webView.loadData(base64, "text/html", "base64")
        }
        if (((dirty and 0x3CL) != 0L)) {
            i0_2.k(this.webView, emptyListVisibilityValue)
        }
    }

    companion object {
        /**
         * Maps view ids to array slots; these match the casts in the primary constructor, e.g.
         * rv_teachers at 8 becomes the RecyclerView.
         */
        @JvmField
        val viewIdIndexes = android.util.SparseIntArray()

        init {
            viewIdIndexes.put(ViewIds.toolbar, 4)
            viewIdIndexes.put(ViewIds.tv_title, 5)
            viewIdIndexes.put(ViewIds.tv_class_info_title, 6)
            viewIdIndexes.put(ViewIds.scrollView, 7)
            viewIdIndexes.put(ViewIds.rv_teachers, 8)
            viewIdIndexes.put(ViewIds.ivTranslatedByGoogle, 9)
        }
    }

    /**
     * 10 is the array size, covering slots 0 to 9 read by the primary constructor.
     */
    constructor(view: View) : this(
        view,
        mapBindings(null, view, 10, null, viewIdIndexes)
    )
}
