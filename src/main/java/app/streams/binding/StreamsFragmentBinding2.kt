package app.streams.binding

import adapters.TextAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import auth.models.AuthServiceUser
import app.badgemodel.Badge as BadgeRecord
import app.progress.BindingClickListener
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.core.ui.customviews.WaitListProgress
import com.branelor.core.ui.customviews.WaitProgress
import com.branelor.palmsc.R
import androidx.databinding.ViewDataBindingKtx
import androidx.paging.PagedList
import kotlinx.coroutines.flow.StateFlow
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.launchdarkly.sdk.android.i0_2
import app.listeners.BindingListener
import refresh.RefreshCallback
import results.LoadingState
import app.prefs.Resource
import app.prefs.SuccessState
import app.streams.model.StreamListType as ListType

/**
 * Binding over 17 mapped views (indices 0 to 16). Indices 0 to 8 are located by layout tag and 9
 * to 16 through viewIdIndexMap. Each Chip, image, progress and list slot goes to the base binding
 * by fixed index, so the layout and these indices must stay in step.
 */
class StreamsFragmentBinding2 private constructor(
    view: View,
    bindings: Array<Any?>,
) : BaseStreamsBinding(
    null,
    view,
    bindings[4] as Chip?,
    bindings[16] as ImageView?,
    bindings[14] as PermissionEmbedded?,
    bindings[15] as WaitProgress?,
    bindings[5] as RecyclerView?,
    bindings[2] as SwipeRefreshLayout?,
    bindings[12] as TabLayout?,
    bindings[11] as MaterialTextView?,
    bindings[3] as MaterialTextView?,
    bindings[6] as WaitListProgress?,
), BindingListener {
    /**
     * Bits 0x1 to 0x40 mark observed fields 0 to 6, and 0x100 marks a full rebind. Bits from 0x200
     * up are only set inside executeBindings to record which branch was taken. The starting -1 is
     * replaced by 0x100 when init calls invalidateAll.
     */
    var dirtyFlags: Long = -1L
    val constraintLayout: ConstraintLayout
    val emptyContainer: LinearLayout
    val noClassesText: TextView
    val mCallback102: BindingClickListener
    val mCallback103: RefreshCallback

    /**
     * The 17 here must match the highest index used below plus one.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 17, null, viewIdIndexMap))

    init {
        // Mapped views that the base binding does not keep
        bindings[9] as AppBarLayout?
        bindings[13] as ConstraintLayout?
        bindings[10] as MaterialTextView?

        chip.tag = null
        (bindings[0] as CoordinatorLayout).tag = null
        constraintLayout = bindings[1] as ConstraintLayout
        constraintLayout.tag = null
        emptyContainer = bindings[7] as LinearLayout
        emptyContainer.tag = null
        noClassesText = bindings[8] as TextView
        noClassesText.tag = null
        recyclerView.tag = null
        refreshLayout.tag = null
        emptyStreamsText.tag = null
        waitListProgress.tag = null
        view.setTag(R.id.dataBinding, this)
        // Both callbacks must be assigned before invalidateAll, because the 0x100 pass attaches
        // them to the chip and the refresh layout.
        mCallback102 = BindingClickListener(2, 17, this)
        mCallback103 = RefreshCallback(2, this)
        invalidateAll()
    }

    /**
     * Only fieldId 0 marks the bit; any other fieldId is ignored and returns false, so no rebind
     * is scheduled.
     */
    fun onChangeStreamsLabel(flag: Int): Boolean {
        if (flag != 0) {
            return false
        } else {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8
                return true
            }
        }
    }

    fun onChangeStreamsList(flag: Int): Boolean {
        if (flag != 0) {
            return false
        } else {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
                return true
            }
        }
    }

    fun onChangeClassesState(flag: Int): Boolean {
        if (flag != 0) {
            return false
        } else {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20
                return true
            }
        }
    }

    fun onChangeTabState(flag: Int): Boolean {
        if (flag != 0) {
            return false
        } else {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10
                return true
            }
        }
    }

    fun onChangeLoadingState(flag: Int): Boolean {
        if (flag != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40
            return true
        }
    }

    fun onChangeSelectedStream(flag: Int): Boolean {
        if (flag != 0) {
            return false
        } else {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
                return true
            }
        }
    }

    /**
     * Does nothing while no viewModel is set.
     */
    override fun onCallbackClick(view: Int) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.refreshAndClear()
        }
    }

    /**
     * The flags are copied and cleared under the lock, so changes that arrive during this pass set
     * fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var v: Long
        synchronized(this) {
            v = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var resource: Resource? = null
        var classesEmpty: Boolean
        var stringC: String?
        var listType: ListType?
        var hasBadges: Boolean
        var pagedItemsLiveData: LiveData<*>?
        var feedItems: PagedList<*>?
        var itemCount: Int
        var selectedTab: Int
        var pagerLiveData: LiveData<*>?
        var isLoading: Boolean
        var notLoading: Boolean

        // 0x1FF covers bits 0x1 to 0x100. Every section mask below is its own field bit plus 0x80
        // and 0x100, so a full rebind runs every section.
        if (v and 0x1FFL != 0L) {
            if (v and 0x181L != 0L) {
                val subscriptionsState = viewModel?.subscriptionsState
                updateLiveDataRegistration(0, subscriptionsState)
                // A null list counts as not empty, so the empty container stays hidden until a
                // list arrives.
                val list = subscriptionsState?.value as List<*>?
                classesEmpty = list?.isEmpty() ?: false
            } else {
                classesEmpty = false
            }

            val userFlags = v and 0x182L
            if (userFlags != 0L) {
                val userState = viewModel?.userState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, userState)
                val user = userState?.value as AuthServiceUser?
                val isGuardian = user?.isGuardian() ?: false
                if (userFlags != 0L) {
                    if (isGuardian) {
                        v = v or 0x10000L
                    } else {
                        v = v or 0x8000L
                    }
                }
                // Guardian users get the student-specific wording.
                stringC = if (isGuardian) {
                    noClassesText.resources.getString(R.string.this_student_has_no_active_classes)
                } else {
                    noClassesText.resources.getString(R.string.no_active_classes)
                }
            } else {
                stringC = null
            }

            if (v and 0x184L != 0L) {
                val filter = viewModel?.filter
                updateLiveDataRegistration(2, filter)
                listType = filter?.value as ListType?
            } else {
                listType = null
            }

            val listStateFlags = v and 0x1C8L
            if (listStateFlags != 0L) {
                val listState = viewModel?.listState
                updateLiveDataRegistration(3, listState)
                val badgeRecord = listState?.value as BadgeRecord?
                hasBadges = (badgeRecord?.count ?: 0) > 0
                if (listStateFlags != 0L) {
                    if (hasBadges) {
                        v = v or 0x400L
                    } else {
                        v = v or 0x200L
                    }
                }
            } else {
                hasBadges = false
            }

            if (v and 0x1B0L != 0L) {
                val tabs: LiveData<*>?
                if (viewModel != null) {
                    pagedItemsLiveData = viewModel.pagedItems
                    tabs = viewModel.tabs
                } else {
                    pagedItemsLiveData = null
                    tabs = null
                }
                updateLiveDataRegistration(4, pagedItemsLiveData)
                updateLiveDataRegistration(5, tabs)
                feedItems = pagedItemsLiveData?.value as PagedList<*>?
                val selected = tabs?.value as Int?
                itemCount = if (feedItems != null) feedItems.size else 0
                // A null tab index unboxes to 0.
                selectedTab = safeUnbox(selected)
            } else {
                feedItems = null
                pagedItemsLiveData = null
                itemCount = 0
                selectedTab = 0
            }

            val pagerFlags = v and 0x1D0L
            if (pagerFlags != 0L) {
                pagerLiveData = viewModel?.pagerFlow
                updateLiveDataRegistration(6, pagerLiveData)
                if (pagerLiveData != null) {
                    resource = pagerLiveData.value as Resource?
                }
                // A null resource counts as not loading.
                isLoading = resource is LoadingState
                if (pagerFlags != 0L) {
                    if (isLoading) {
                        v = v or 0x40000L
                    } else {
                        v = v or 0x20000L
                    }
                }
                notLoading = !isLoading
                if (v and 0x1D0L != 0L) {
                    if (notLoading) {
                        v = v or 0x1000L or 0x4000L
                    } else {
                        v = v or 0x800L or 0x2000L
                    }
                }
            } else {
                pagerLiveData = null
                isLoading = false
                notLoading = false
            }
        } else {
            feedItems = null
            stringC = null
            listType = null
            pagerLiveData = null
            pagedItemsLiveData = null
            isLoading = false
            classesEmpty = false
            hasBadges = false
            itemCount = 0
            selectedTab = 0
            notLoading = false
        }

        var itemsEmpty: Boolean
        var showItems: Boolean
        // Items are read again here when only the pager bits are dirty, because the tab section
        // above may not have run. 0x40000 marks the loading branch, and 0x1000 or 0x4000 mark the
        // not-loading branch.
        if (v and 0x45000L != 0L) {
            if (viewModel != null) {
                pagedItemsLiveData = viewModel.pagedItems
            }
            updateLiveDataRegistration(4, pagedItemsLiveData)
            if (pagedItemsLiveData != null) {
                feedItems = pagedItemsLiveData.value as PagedList<*>?
            }
            itemsEmpty = feedItems?.isEmpty() ?: false
            // Not loading with 3 items gives showItems = true. Not loading with 0 items gives
            // false, and the empty text is shown instead.
            showItems = if (v and 0x4000L != 0L) !itemsEmpty else false
        } else {
            itemsEmpty = false
            showItems = false
        }

        var chipVisible: Boolean
        if (v and 0x400L != 0L) {
            if (viewModel != null) {
                pagerLiveData = viewModel.pagerFlow
            }
            updateLiveDataRegistration(6, pagerLiveData)
            // If pagerFlow is unavailable here, the resource read in the pager section is used.
            chipVisible = (if (pagerLiveData != null) pagerLiveData.value as Resource? else resource) is SuccessState
        } else {
            chipVisible = false
        }
        val badgeFlags = v and 0x1C8L
        // The chip is shown only when the badge count is above 0 and the pager result is a
        // SuccessState.
        if (badgeFlags == 0L || !hasBadges) {
            chipVisible = false
        }

        val loadingFlags = v and 0x1D0L
        val showEmptyText: Boolean
        // While loading, the list and empty text are off, and waitListProgress gets itemsEmpty
        // (true only for an empty list). When not loading, waitListProgress gets false.
        if (loadingFlags != 0L) {
            showEmptyText = if (notLoading) itemsEmpty else false
            if (!notLoading) {
                showItems = false
            }
            if (!isLoading) {
                itemsEmpty = false
            }
        } else {
            itemsEmpty = false
            showItems = false
            showEmptyText = false
        }

        if (badgeFlags != 0L) {
            i0_2.k(chip, chipVisible)
        }
        // 0x100 is set only by invalidateAll, so the listeners are attached on full rebinds only.
        if (v and 0x100L != 0L) {
            chip.setOnClickListener(mCallback102)
            refreshLayout.setOnRefreshListener(mCallback103)
        }
        if (v and 0x1B0L != 0L) {
            val constraintLayout: View = this.constraintLayout
            val layoutParams = constraintLayout.layoutParams as AppBarLayout.LayoutParams
            // 5 = scroll | enterAlways
            if (itemCount > selectedTab + 1) {
                layoutParams.scrollFlags = 5
            } else {
                layoutParams.scrollFlags = 0
            }
            constraintLayout.layoutParams = layoutParams
        }
        if (v and 0x181L != 0L) {
            i0_2.k(emptyContainer, classesEmpty)
        }
        if (v and 0x182L != 0L) {
            TextAdapters.setText(noClassesText, stringC)
        }
        if (loadingFlags != 0L) {
            i0_2.k(recyclerView, showItems)
            i0_2.k(emptyStreamsText, showEmptyText)
            i0_2.k(waitListProgress, itemsEmpty)
        }
        if (v and 0x184L != 0L) {
            // The filter must hold a value whenever these bits are set. Ordinals 0, 1 and 2 pick
            // the posts, announcements and classwork messages, and any other ordinal throws.
            emptyStreamsText.text = when (listType!!.ordinal) {
                0 -> emptyStreamsText.resources.getText(R.string.no_posts)
                1 -> emptyStreamsText.resources.getText(R.string.no_announcements)
                2 -> emptyStreamsText.resources.getText(R.string.empty_classwork_msg)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x100 is part of every section mask, so the next pass recomputes every view.
            dirtyFlags = 0x100
        }
        requestRebind()
    }

    /**
     * Routes a change from local field id 0 to 6 to its dirty bit, 0x1 to 0x40. Field 0 is handled
     * inline and marks 0x1 only for fieldId 0.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                obj as LiveData<*>?
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                obj as StateFlow<*>?
                return onChangeSelectedStream(fieldId)
            }
            2 -> {
                obj as LiveData<*>?
                return onChangeStreamsList(fieldId)
            }
            3 -> {
                obj as LiveData<*>?
                return onChangeStreamsLabel(fieldId)
            }
            4 -> {
                obj as LiveData<*>?
                return onChangeTabState(fieldId)
            }
            5 -> {
                obj as LiveData<*>?
                return onChangeClassesState(fieldId)
            }
            6 -> {
                obj as LiveData<*>?
                return onChangeLoadingState(fieldId)
            }
            else -> return false
        }
    }

    companion object {
        /**
         * Holds only the untagged views, indices 9 to 16; indices 0 to 8 come from layout tags.
         */
        val viewIdIndexMap = SparseIntArray()

        init {
            viewIdIndexMap.put(R.id.appBarLayout, 9)
            viewIdIndexMap.put(R.id.tv_title, 10)
            viewIdIndexMap.put(R.id.tv_stream_title, 11)
            viewIdIndexMap.put(R.id.tabLayout_stream, 12)
            viewIdIndexMap.put(R.id.cl_streams_container, 13)
            viewIdIndexMap.put(R.id.notification_permission, 14)
            viewIdIndexMap.put(R.id.progress_indicator_container, 15)
            viewIdIndexMap.put(R.id.ivGoogleAttribution, 16)
        }
    }
}
