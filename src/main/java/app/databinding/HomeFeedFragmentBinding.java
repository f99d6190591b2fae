/*
 * Binds the home feed layout to a HomeViewModel: five LiveData sources (live feed items,
 * refreshing flag, feeds, current school, menu) drive list and label visibility, the toolbar
 * subtitle and the three meal texts. Each source has a local field id, 0 to 4, and a dirty bit: 1,
 * 2, 4, 8 or 16. Setting the view model adds bit 64, and invalidateAll sets bit 128. A LiveData
 * change reaches onFieldChange, which only sets a bit and returns true so a rebind is scheduled.
 * executeBindings later takes and clears the bits under the lock, re-reads only the sources whose
 * bits are set and pushes the results to the views.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.branelor.app.home.ui.HomeViewModel;
import com.branelor.core.ui.customviews.PermissionEmbedded;
import com.branelor.palmsc.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.launchdarkly.sdk.android.i0_2;

import java.util.List;

import app.menu2.Menu;
import domain.School;

public final class HomeFeedFragmentBinding extends HomeScreenBinding {
    /**
     * Maps ids of views that carry no binding expression to their slots (14 to 28) in the array
     * mapBindings fills, so the constructor can take them by index.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bit set of the bindings that still have to be evaluated.
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 14);
        sparseIntArray.put(R.id.organization_logo, 15);
        sparseIntArray.put(R.id.srl_home_feed_fragment, 16);
        sparseIntArray.put(R.id.nsv_home_feed, 17);
        sparseIntArray.put(R.id.permission_holder_top, 18);
        sparseIntArray.put(R.id.tv_combined_feed_feed_title, 19);
        sparseIntArray.put(R.id.permission_holder_bellow, 20);
        sparseIntArray.put(R.id.tv_combined_feed_events_title, 21);
        sparseIntArray.put(R.id.cl_menu, 22);
        sparseIntArray.put(R.id.tv_combined_feed_menu_title, 23);
        sparseIntArray.put(R.id.tv_combined_feed_breakfast_label, 24);
        sparseIntArray.put(R.id.view_breakfast, 25);
        sparseIntArray.put(R.id.tv_dining_fragment_lunch_label, 26);
        sparseIntArray.put(R.id.view_dinner, 27);
        sparseIntArray.put(R.id.tv_dining_fragment_dinner_label, 28);
    }

    public HomeFeedFragmentBinding(View root) {
        // 29 is the size of the bindings array: slots 0 to 13 hold views the layout tags for
        // binding, and slots 14 to 28 come from sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 29, null, sViewsWithIds));
    }

    private HomeFeedFragmentBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[22],
                (ImageView) bindings[15], (PermissionEmbedded) bindings[20], (PermissionEmbedded) bindings[18],
                (RecyclerView) bindings[2], (RecyclerView) bindings[7], (SwipeRefreshLayout) bindings[16],
                (TabLayout) bindings[5], (MaterialToolbar) bindings[1], (MaterialTextView) bindings[9],
                (MaterialTextView) bindings[13], (MaterialTextView) bindings[6], (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[11]);
        // The binding tags have served their purpose once mapBindings has read them, so each
        // tagged view, and the root at slot 0, gets its tag reset to null.
        this.homeLayoutInclude.setTag(null);
        this.menuBreakfast.setTag(null);
        this.tlValsaLin.setTag(null);
        this.menuDinner.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.rvValsaLinList.setTag(null);
        this.rvLiveFeedList.setTag(null);
        this.tlLiveFeed.setTag(null);
        this.toolbar.setTag(null);
        this.tvValsaLinBreakfastContent.setTag(null);
        this.tvDiningFragmentDinnerContent.setTag(null);
        this.tvValsaLinEventsEmptyList.setTag(null);
        this.tvValsaLinNewsHeader.setTag(null);
        this.tvDiningFragmentLunchContent.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where the data binding library
        // looks it up from the view.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 128 and schedules the first executeBindings, which reads every source.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any HomeViewModel is accepted whatever variableId is; any other object, including null,
        // returns false and leaves viewModel as it was.
        if (variable instanceof HomeViewModel) {
            this.viewModel = (HomeViewModel) variable;
            synchronized (this) {
                // Bit 64 is part of every mask in executeBindings, so a new view model re-reads
                // and re-registers all five sources.
                this.mDirtyFlags |= 64L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, from the first change until executeBindings takes the
            // bits and clears them.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 128 alone is enough: every mask in
            // executeBindings contains it.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the live feed items,
        // 1 refreshing, 2 feeds, 3 the school and 4 the menu; any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        return onChangeViewModelMenu(fieldId);
                    }
                    return onChangeViewModelSubtitle(fieldId);
                }
                return onChangeViewModelFeeds(fieldId);
            }
            return onChangeViewModelRefreshing(fieldId);
        }
        // Only fieldId 0 marks the source dirty; any other fieldId returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Each onChangeViewModel method maps one registration to its dirty bit: refreshing to 2, feeds
     * to 4, the school (subtitle) to 8 and the menu to 16.
     */
    public final boolean onChangeViewModelRefreshing(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelFeeds(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelMenu(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshots the bits and clears them inside the lock, then works outside it; a change
            // that lands during evaluation sets fresh bits and gets its own pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HomeViewModel homeViewModel = this.viewModel;
        boolean liveFeedEmpty;
        boolean feedsEmpty;
        String lunch;
        String breakfast;
        int dinnerVisibility;
        String dinner;
        boolean feedsNotEmpty;
        int breakfastVisibility;
        String subtitle;
        int lunchVisibility;
        boolean liveFeedNotEmpty;
        LiveData refreshingHolder;
        Boolean bool;
        values: {
            // 0xdf is every source bit plus 64 and 128; when none of them is set, the else branch
            // gives all locals their defaults.
            if ((j & 0xdfL) != 0L) {
                // 0xc3 is 128|64|2|1: this block runs for a live feed change or a refreshing
                // change, because the events empty-list flag depends on both.
                long j3 = j & 0xc3L;
                if (j3 != 0L) {
                    // A null view model gives a null holder; registering null drops any earlier
                    // observer for slot 0, and the size then counts as 0.
                    LiveData liveFeedHolder = homeViewModel != null ? homeViewModel.getLiveFeedItems() : null;
                    updateLiveDataRegistration(0, liveFeedHolder);
                    List value = liveFeedHolder != null ? (List) liveFeedHolder.getValue() : null;
                    int size = value != null ? value.size() : 0;
                    liveFeedNotEmpty = size > 0;
                    if (j3 != 0L) {
                        // Records the emptiness in the local j: 0x800 for items, 0x400 for none;
                        // 0x400 is read below to pick the branch that depends on the refreshing
                        // flag.
                        if (liveFeedNotEmpty) {
                            j |= 0x800L;
                        } else {
                            j |= 0x400L;
                        }
                    }
                    // Empty counts only when bit 1, 64 or 128 is set; if only the refreshing flag
                    // changed, it stays false, and the 0xc1 block that uses it is skipped as well.
                    liveFeedEmpty = (j & 0xc1L) != 0L && size == 0;
                } else {
                    liveFeedEmpty = false;
                    liveFeedNotEmpty = false;
                }
                if ((j & 0xc2L) != 0L) {
                    refreshingHolder = homeViewModel != null ? homeViewModel.getRefreshing() : null;
                    updateLiveDataRegistration(1, refreshingHolder);
                    // The value can be null before the flag is first set; safeUnbox later treats
                    // null as false.
                    bool = refreshingHolder != null ? (Boolean) refreshingHolder.getValue() : null;
                } else {
                    refreshingHolder = null;
                    bool = null;
                }
                if ((j & 0xc4L) != 0L) {
                    LiveData feedsHolder = homeViewModel != null ? homeViewModel.getFeeds() : null;
                    updateLiveDataRegistration(2, feedsHolder);
                    List value2 = feedsHolder != null ? (List) feedsHolder.getValue() : null;
                    int size2 = value2 != null ? value2.size() : 0;
                    feedsNotEmpty = size2 > 0;
                    feedsEmpty = size2 == 0;
                } else {
                    feedsEmpty = false;
                    feedsNotEmpty = false;
                }
                if ((j & 0xc8L) != 0L) {
                    LiveData schoolHolder = homeViewModel != null ? homeViewModel.getCurrentSchool() : null;
                    updateLiveDataRegistration(3, schoolHolder);
                    School school = schoolHolder != null ? (School) schoolHolder.getValue() : null;
                    // The subtitle is the current school's name; a missing view model, holder or
                    // school gives null.
                    subtitle = school != null ? school.getName() : null;
                } else {
                    subtitle = null;
                }
                // 0xd0 is 128|64|16, so the menu is re-read on a menu change, a new view model or
                // a full invalidate.
                long j4 = j & 0xd0L;
                if (j4 != 0L) {
                    LiveData menuHolder = homeViewModel != null ? homeViewModel.getMenu() : null;
                    updateLiveDataRegistration(4, menuHolder);
                    Menu value3 = menuHolder != null ? (Menu) menuHolder.getValue() : null;
                    if (value3 != null) {
                        lunch = value3.lunch;
                        dinner = value3.dinner;
                        breakfast = value3.breakfast;
                    } else {
                        lunch = null;
                        breakfast = null;
                        dinner = null;
                    }
                    // TextUtils.isEmpty is true for both null and "", so a null menu marks all
                    // three meals empty.
                    boolean empty = TextUtils.isEmpty(lunch);
                    boolean empty2 = TextUtils.isEmpty(dinner);
                    boolean empty3 = TextUtils.isEmpty(breakfast);
                    if (j4 != 0L) {
                        j |= empty ? 512L : 256L;
                    }
                    if ((j & 0xd0L) != 0L) {
                        j |= empty2 ? 8192L : 4096L;
                    }
                    if ((j & 0xd0L) != 0L) {
                        j |= empty3 ? 32768L : 16384L;
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE; for example, lunch "" gives
                    // lunchVisibility 8, and a non-empty breakfast gives breakfastVisibility 0.
                    dinnerVisibility = empty2 ? 8 : 0;
                    breakfastVisibility = !empty3 ? 0 : 8;
                    lunchVisibility = empty ? 8 : 0;
                    // Leaves the labelled block so the menu values survive; every other path falls
                    // through to the defaults below.
                    break values;
                }
            } else {
                liveFeedEmpty = false;
                feedsEmpty = false;
                refreshingHolder = null;
                liveFeedNotEmpty = false;
                subtitle = null;
                feedsNotEmpty = false;
                bool = null;
            }
            // Reached only when bit 16, 64 and 128 are all clear, and then the 0xd0 block below is
            // skipped too, so these defaults never reach the views.
            breakfast = null;
            dinner = null;
            lunch = null;
            dinnerVisibility = 0;
            lunchVisibility = 0;
            breakfastVisibility = 0;
        }
        boolean showEventsEmptyList;
        // Only when the live feed came out empty is the flag the inverse of refreshing: with 0
        // items and refreshing true it is false, and with refreshing null it unboxes to false,
        // giving true.
        if ((j & 0x400L) != 0L) {
            if (homeViewModel != null) {
                // Fetched again because the 0xc2 block may have been skipped (for example, only
                // bit 1 set), leaving refreshingHolder null; registering slot 1 again keeps the
                // flag observed.
                refreshingHolder = homeViewModel.getRefreshing();
            }
            updateLiveDataRegistration(1, refreshingHolder);
            if (refreshingHolder != null) {
                bool = (Boolean) refreshingHolder.getValue();
            }
            showEventsEmptyList = !ViewDataBinding.safeUnbox(bool);
        } else {
            showEventsEmptyList = false;
        }
        long j5 = j & 0xc3L;
        // With items present the flag is forced true; outside the 0xc3 block it is false, and the
        // final call that uses it is skipped.
        if (j5 != 0L) {
            if (liveFeedNotEmpty) {
                showEventsEmptyList = true;
            }
        } else {
            showEventsEmptyList = false;
        }
        // Menu texts and visibilities are pushed only for bit 16, 64 or 128, the same bits that
        // filled them above.
        if ((j & 0xd0L) != 0L) {
            this.homeLayoutInclude.setVisibility(breakfastVisibility);
            this.menuBreakfast.setVisibility(dinnerVisibility);
            this.menuDinner.setVisibility(lunchVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValsaLinBreakfastContent, breakfast);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiningFragmentDinnerContent, dinner);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiningFragmentLunchContent, lunch);
        }
        if ((j & 0xc2L) != 0L) {
            i0_2.k(this.tlValsaLin, bool);
        }
        if ((j & 0xc4L) != 0L) {
            i0_2.i(this.rvValsaLinList, feedsEmpty);
            i0_2.i(this.tvValsaLinNewsHeader, feedsNotEmpty);
        }
        if ((j & 0xc1L) != 0L) {
            i0_2.i(this.rvLiveFeedList, liveFeedEmpty);
            i0_2.i(this.tlLiveFeed, liveFeedEmpty);
        }
        if ((j & 0xc8L) != 0L) {
            this.toolbar.setSubtitle(subtitle);
        }
        if (j5 != 0L) {
            i0_2.i(this.tvValsaLinEventsEmptyList, showEventsEmptyList);
        }
    }
}
