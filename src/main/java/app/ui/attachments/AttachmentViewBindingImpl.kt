/*
 * Binds an attachment viewer screen to an AttachmentViewViewModel, so that the toolbar title, the
 * web view's content and two floating buttons follow the view model's LiveData. Each source of
 * change sets a bit in dirtyFlags under the instance lock and requests a rebind. executeBindings
 * then takes and clears the bits, re-reads only the LiveData they cover and updates the matching
 * views. Clicks come back through onCallbackClick, which steps through the attachment list and
 * writes hasPrevious and hasNext. Because those two LiveData are observed, the change returns as
 * another pass.
 */
package app.ui.attachments

import android.net.Uri
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.listeners.BindingListener
import app.progress.BindingClickListener
import attachment.AttachmentUI
import com.branelor.attachments.AttachmentViewViewModel
import com.branelor.palmsc.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.launchdarkly.sdk.android.i0_2

/**
 * os holds the views found by mapBindings, in the slots the layout assigns. Slots 1, 2, 4 and 5 go
 * to the superclass, slot 3 is kept here as fab, and slot 0 is the root.
 */
class AttachmentViewBindingImpl private constructor(view: View, os: Array<Any?>) :
    AttachmentViewBinding(
        null,
        view,
        os[4] as FloatingActionButton,
        os[5] as ProgressBar,
        os[1] as MaterialToolbar,
        os[2] as WebView
    ),
    BindingListener {

    val fab = os[3] as FloatingActionButton
    val fabClickListener: BindingClickListener
    val closeButtonClickListener: BindingClickListener
    /**
     * The bits are 1 for the current attachment LiveData, 2 for hasPrevious, 4 for hasNext, 0x10
     * for a replaced view model and 0x20 for a full invalidation. The -1 start value is
     * overwritten when init calls invalidateAll.
     */
    var dirtyFlags = -1L

    companion object {
        /**
         * Only the progress bar is looked up by id here; init clears the tags of the other bound
         * views.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.progressBar, 5)
        }
    }

    constructor(view: View) : this(view, mapBindings(null, view, 6, null, sViewsWithIds))

    init {
        (os[0] as ConstraintLayout).setTag(null)
        fab.setTag(null)
        closeButton.setTag(null)
        toolbar.setTag(null)
        webView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        fabClickListener = BindingClickListener(1, 2, this)
        closeButtonClickListener = BindingClickListener(2, 2, this)
        invalidateAll()
    }

    override fun setViewModel(viewModel: AttachmentViewViewModel) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 0x10 makes the next pass re-read all three LiveData, because each of the masks
            // 0x31, 0x32 and 0x34 includes it.
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(46)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Clicks of the two buttons: the fab (1) shows the previous attachment, the close button (2)
     * the next one; each shows only while there is one.
     */
    override fun onCallbackClick(sourceId: Int) {
        val viewModel = mViewModel ?: return
        val attachments = viewModel.attachments.value ?: return
        // If the current attachment is not in the list, indexOf gives -1. Next then lands on index
        // 0, while previous lands on -2 and is rejected. Example: with three attachments and the
        // current one at 1, the fab gives 0, so hasPrevious is false and hasNext true.
        val position = attachments.indexOf(viewModel.currentAttachment.value) + if (sourceId == 1) -1 else 1
        if (position !in attachments.indices) return
        viewModel.currentAttachment.value = attachments[position]
        viewModel.hasPrevious.value = position > 0
        viewModel.hasNext.value = position < attachments.size - 1
    }

    /**
     * Runs when hasNext (local field 2) changes, and marks bit 4 so that only the close button's
     * state is re-read.
     */
    fun onChangeViewModelField2(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelField1(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var flags = 0L
        synchronized(this) {
            flags = dirtyFlags
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = 0L
        }
        val webViewClient = this.mWebViewClient
        val viewModel = this.mViewModel
        var attachmentUI: AttachmentUI? = null
        var hasPrevious: Boolean? = null
        var hasNext: Boolean? = null
        var string2: String? = null
        var string3: String? = null
        // Each updateLiveDataRegistration attaches this binding to the given LiveData, or detaches
        // it when the LiveData is null, so later changes reach onFieldChange under the same local
        // id.
        if ((0x3fL and flags) != 0L) {
            if ((0x39L and flags) != 0L) {
                val attachmentLiveData = if (viewModel != null) {
                    viewModel.currentAttachmentView
                } else {
                    null
                }
                updateLiveDataRegistration(0, attachmentLiveData)
                if (attachmentLiveData != null) {
                    attachmentUI = attachmentLiveData.value as AttachmentUI?
                }
                // Title and content description are taken only for bit 1, 0x10 or 0x20, and both
                // stay null when there is no attachment.
                if (((flags and 0x31L) != 0L) && attachmentUI != null) {
                    string2 = attachmentUI.mimeType
                    string3 = attachmentUI.fileName
                }
            }
            if ((flags and 0x32L) != 0L) {
                val hasPreviousLiveData = if (viewModel != null) {
                    viewModel.hasPrevious
                } else {
                    null
                }
                updateLiveDataRegistration(1, hasPreviousLiveData)
                if (hasPreviousLiveData != null) {
                    hasPrevious = hasPreviousLiveData.value as Boolean?
                }
            }
            if ((flags and 0x34L) != 0L) {
                val hasNextLiveData = if (viewModel != null) {
                    viewModel.hasNext
                } else {
                    null
                }
                updateLiveDataRegistration(2, hasNextLiveData)
                if (hasNextLiveData != null) {
                    hasNext = hasNextLiveData.value as Boolean?
                }
            }
        }
        if ((flags and 0x32L) != 0L) {
            i0_2.k(fab, hasPrevious)
        }
        // Click listeners are attached only on a full invalidation, which init triggers, rather
        // than on every pass.
        if ((0x20L and flags) != 0L) {
            fab.setOnClickListener(fabClickListener)
            closeButton.setOnClickListener(closeButtonClickListener)
        }
        if ((flags and 0x34L) != 0L) {
            i0_2.k(closeButton, hasNext)
        }
        if ((flags and 0x31L) != 0L) {
            toolbar.setTitle(string3)
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                webView.setContentDescription(string2)
            }
        }
        if ((0x39L and flags) != 0L) {
            val webView = this.webView
            // With a null attachment the web view is left untouched and keeps whatever it last
            // loaded.
            if (attachmentUI != null) {
                webView.setWebChromeClient(WebChromeClient())
                webView.setWebViewClient(webViewClient)
                webView.settings.javaScriptEnabled = true
                webView.settings.setSupportZoom(true)
                webView.settings.builtInZoomControls = true
                webView.settings.mediaPlaybackRequiresUserGesture = false
                val ordinal = attachmentUI.type.ordinal
                val url = attachmentUI.url
                // Types 0..4 are shown through the document viewer, type 5 as an inline image
                if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 4) {
                    // Any ordinal outside 0 to 5 loads its url directly, or an empty string when
                    // url is null.
                    if (ordinal != 5) {
                        webView.loadUrl(url ?: "")
                    } else {
                        // The url is HTML-escaped before it goes into the src attribute, so quotes
                        // or angle brackets in it cannot end the attribute early.
                        webView.loadDataWithBaseURL(
                            null,
                            "<html><head><style>\nimg{\n  position: fixed;\n  max-width: 100%;\n  height: auto;\n}\n</style></head><body> <img src=\"" +
                                TextUtils.htmlEncode(url.toString()) + "\" class=\"center\"></body></html>",
                            "text/html",
                            "utf-8",
                            null
                        )
                    }
                } else {
                    // The url is encoded before it is appended, so any query string it carries
                    // stays part of it and does not merge with the viewer's parameters.
                    webView.loadUrl("https://docs.google.com/viewerng/viewer?url=" + Uri.encode(url))
                }
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Every mask includes bit 0x20, so this alone makes the next pass redo all views.
            dirtyFlags = 32L
        }
        requestRebind()
    }

    /**
     * fieldId is the local id given to updateLiveDataRegistration: 0 for the current attachment, 1
     * for hasPrevious and 2 for hasNext. Only index 0 counts as a change, and anything else
     * returns false.
     */
    override fun onFieldChange(fieldId: Int, obj: Any?, index: Int): Boolean {
        var changed = false
        when (fieldId) {
            0 -> {
                val viewModelCurrentAttachmentView = obj as LiveData<*>
                if (index != 0) return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                    changed = true
                }
                return changed
            }
            1 -> {
                val hasPrevious = obj as MutableLiveData<*>
                return onChangeViewModelField1(index)
            }
            2 -> {
                val hasNext = obj as MutableLiveData<*>
                return onChangeViewModelField2(index)
            }
        }
        return false
    }
}
