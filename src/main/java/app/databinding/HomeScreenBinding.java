/*
 * Holds the views of the home screen layout for a data-binding subclass and keeps no logic of its
 * own. Most mapped views are stored twice, under a role name and under the name of its layout id,
 * both fields pointing at the same object, so a change made through one is seen through the other.
 * Two more views, the categories list and the empty group, are found by id in the constructor
 * instead of being passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.app.home.ui.HomeViewModel;
import com.branelor.core.ui.customviews.PermissionEmbedded;
import com.branelor.palmsc.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class HomeScreenBinding extends r_2 {
    /**
     * Only declared here; nothing in this class sets it.
     */
    public HomeViewModel viewModel;
    public final ConstraintLayout containerLayout;
    public final ConstraintLayout sectionLayout;
    public final ConstraintLayout tabsLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout menuLayout;
    public final ImageView avatarView;
    public final PermissionEmbedded firstPermissionView;
    public final PermissionEmbedded secondPermissionView;
    public final RecyclerView sectionsRecycler;
    public final RecyclerView organizationsRecycler;
    public final SwipeRefreshLayout refreshLayout;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView emptyText;
    public final MaterialTextView nameText;
    public final MaterialTextView roleText;
    /**
     * The same views under the names of their layout ids, as the generated subclass reads them.
     */
    public final ConstraintLayout homeLayoutInclude;
    public final ConstraintLayout menuBreakfast;
    public final ConstraintLayout menuDinner;
    public final ConstraintLayout tlValsaLin;
    public final RecyclerView rvValsaLinList;
    public final RecyclerView rvLiveFeedList;
    public final TabLayout tlLiveFeed;
    public final MaterialTextView tvValsaLinBreakfastContent;
    public final MaterialTextView tvDiningFragmentDinnerContent;
    public final MaterialTextView tvDiningFragmentLunchContent;
    public final MaterialTextView tvValsaLinEventsEmptyList;
    public final MaterialTextView tvValsaLinNewsHeader;
    /** The two permission prompts under the names the home callbacks use. */
    public final PermissionEmbedded dataPermissionPrompt;
    public final PermissionEmbedded newJoinerPrompt;
    /** The sections list and its empty text; no binding expression reads them, so they are looked up. */
    public final RecyclerView categoriesRecycler;
    public final View emptyGroup;

    /**
     * There are eighteen view parameters and several share a type, five ConstraintLayouts and five
     * MaterialTextViews, so swapping two of them in a call still compiles but wires the wrong view
     * to each field.
     */
    public HomeScreenBinding(Object bindingComponent, View view, ConstraintLayout containerLayout, ConstraintLayout sectionLayout, ConstraintLayout tabsLayout, ConstraintLayout footerLayout, ConstraintLayout menuLayout, ImageView avatarView, PermissionEmbedded firstPermissionView, PermissionEmbedded secondPermissionView, RecyclerView sectionsRecycler, RecyclerView organizationsRecycler, SwipeRefreshLayout refreshLayout, TabLayout tabLayout, MaterialToolbar toolbar, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView emptyText, MaterialTextView nameText, MaterialTextView roleText) {
        super(5, view, bindingComponent);
        this.containerLayout = containerLayout;
        this.sectionLayout = sectionLayout;
        this.tabsLayout = tabsLayout;
        this.footerLayout = footerLayout;
        this.menuLayout = menuLayout;
        this.avatarView = avatarView;
        this.firstPermissionView = firstPermissionView;
        this.secondPermissionView = secondPermissionView;
        this.sectionsRecycler = sectionsRecycler;
        this.organizationsRecycler = organizationsRecycler;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.nameText = nameText;
        this.roleText = roleText;
        // menuBreakfast is sectionLayout, menuDinner is footerLayout, tvDiningFragmentLunchContent
        // is roleText and tvValsaLinNewsHeader is nameText; menuLayout, avatarView, refreshLayout
        // and toolbar get no second name.
        this.homeLayoutInclude = containerLayout;
        this.menuBreakfast = sectionLayout;
        this.menuDinner = footerLayout;
        this.tlValsaLin = tabsLayout;
        this.rvValsaLinList = sectionsRecycler;
        this.rvLiveFeedList = organizationsRecycler;
        this.tlLiveFeed = tabLayout;
        this.tvValsaLinBreakfastContent = titleText;
        this.tvDiningFragmentDinnerContent = subtitleText;
        this.tvDiningFragmentLunchContent = roleText;
        this.tvValsaLinEventsEmptyList = emptyText;
        this.tvValsaLinNewsHeader = nameText;
        // The order crosses over: the second permission view is dataPermissionPrompt and the first
        // is newJoinerPrompt.
        this.dataPermissionPrompt = secondPermissionView;
        this.newJoinerPrompt = firstPermissionView;
        // findViewById searches the whole inflated view and returns null when no descendant has
        // the id, so both fields may be null and callers must check before use.
        this.categoriesRecycler = view.findViewById(R.id.categories_recycler);
        this.emptyGroup = view.findViewById(R.id.empty_group);
    }
}
