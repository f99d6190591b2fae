/*
 * Binds the time zone list screen. When the apply button is clicked, it sends the first selected
 * zone's name to the view model's auth repository for syncing. The only binding work is attaching
 * the button's click listener on a full rebind. setViewModel just stores the view model, which
 * onClick reads at click time. sViewsWithIds maps layout ids to slots in the array from
 * mapBindings, and the constructor picks from that array the views handed to the base class.
 */
package app.settings2

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.callback.OnClickListener
import app.prefs.orFalse
import app.progress.BindingClickListener
import com.branelor.palmsc.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TimezoneListBinding private constructor(
    rootView: View,
    bindings: Array<Any?>
) :
    BaseTimezoneListBinding(
        null,
        rootView,
        bindings[1] as MaterialButton,
        bindings[6] as RecyclerView,
        bindings[5] as TextInputEditText,
        bindings[3] as MaterialToolbar
    ),
    OnClickListener {

    /**
     * Bit 2 means a full rebind; invalidateAll in init replaces the all-ones start value with it.
     */
    var dirtyFlags = -1L

    val clickListener: BindingClickListener

    /**
     * There are seven slots: 0 is the root layout, 1 the apply button, and 2 to 6 come from
     * sViewsWithIds.
     */
    constructor(rootView: View) : this(
        rootView,
        ViewDataBinding.mapBindings(null, rootView, 7, null, sViewsWithIds)
    )

    init {
        btnApply.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        rootView.setTag(R.id.dataBinding, this)
        clickListener = BindingClickListener(1, 13, this)
        invalidateAll()
    }

    override fun onClick(@Suppress("UNUSED_PARAMETER") viewId: Int) {
        val sharedViewModel = viewModel
        if (sharedViewModel != null) {
            val timezones = sharedViewModel.timezones
            // Nothing is sent unless the list holds an entry. Each emission of the sync flow is
            // reported together with the name, and collection stops when the view model scope is
            // cancelled.
            if (timezones.value?.isNotEmpty().orFalse()) {
                val timezone = timezones.value?.firstOrNull()
                val name = timezone?.name
                sharedViewModel.authRepository.syncTimezone(name.orEmpty())
                    .onEach {
                        sharedViewModel.reportErrorState(it, name)
                    }.launchIn(sharedViewModel.viewModelScope)
            }
        }
    }

    override fun executeBindings() {
        val dirtyFlagsCopy = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        if (dirtyFlagsCopy and 2L != 0L) {
            btnApply.setOnClickListener(clickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No dirty bit or rebind is needed, since the view model is only read inside onClick.
     */
    override fun setViewModel(viewModel: com.branelor.media.settings.ui.TimezoneListViewModel?) {
        mViewModel = viewModel
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(
        @Suppress("UNUSED_PARAMETER") localFieldId: Int,
        @Suppress("UNUSED_PARAMETER") `object`: Any?,
        @Suppress("UNUSED_PARAMETER") fieldId: Int
    ): Boolean {
        return false
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.appBarLayout, 2)
            sViewsWithIds.put(R.id.toolbar, 3)
            sViewsWithIds.put(R.id.til_search, 4)
            sViewsWithIds.put(R.id.tie_search, 5)
            sViewsWithIds.put(R.id.rv_list, 6)
        }
    }
}
