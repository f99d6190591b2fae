package com.branelor.pbis;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

import behaviorbinding.FragmentBehaviorActivityLogBinding;
import behaviorbinding.FragmentStudentNotesBinding;
import behaviorbinding.FragmentStudentOverviewBinding;
import app.behavior.databinding.ActivityLogItemBinding;
import ed.StudentNoteListItemBinding;
import ed.RedeemableRewardListItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layouts of this module to their binding classes and defers to the dependency mappers
 * for everything else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_BEHAVIORACTIVITYLOGFRAGMENT = 1;
    private static final int LAYOUT_STUDENTNOTESFRAGMENT = 2;
    private static final int LAYOUT_STUDENTOVERVIEWFRAGMENT = 3;
    private static final int LAYOUT_ACTIVITYLOGLISTITEM = 4;
    private static final int LAYOUT_STUDENTNOTELISTITEM = 5;
    private static final int LAYOUT_REDEEMABLEREWARDLISTITEM = 6;
    private static final int LAYOUT_BEHAVIORFRAGMENT = 7;

    /**
     * Layout resource id to local index; 0, what SparseIntArray.get gives for an absent key,
     * means "not a layout of this module".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(7);

    /**
     * Layout tag ("layout/name_0") to layout resource id.
     */
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<>(7);

    static {
        layoutIds.put(R.layout.behavior_activity_log_fragment, LAYOUT_BEHAVIORACTIVITYLOGFRAGMENT);
        tagLayoutIds.put("layout/behavior_activity_log_fragment_0", R.layout.behavior_activity_log_fragment);
        layoutIds.put(R.layout.student_notes_fragment, LAYOUT_STUDENTNOTESFRAGMENT);
        tagLayoutIds.put("layout/student_notes_fragment_0", R.layout.student_notes_fragment);
        layoutIds.put(R.layout.student_overview_fragment, LAYOUT_STUDENTOVERVIEWFRAGMENT);
        tagLayoutIds.put("layout/student_overview_fragment_0", R.layout.student_overview_fragment);
        layoutIds.put(R.layout.activity_log_list_item, LAYOUT_ACTIVITYLOGLISTITEM);
        tagLayoutIds.put("layout/activity_log_list_item_0", R.layout.activity_log_list_item);
        layoutIds.put(R.layout.student_note_list_item, LAYOUT_STUDENTNOTELISTITEM);
        tagLayoutIds.put("layout/student_note_list_item_0", R.layout.student_note_list_item);
        layoutIds.put(R.layout.redeemable_reward_list_item, LAYOUT_REDEEMABLEREWARDLISTITEM);
        tagLayoutIds.put("layout/redeemable_reward_list_item_0", R.layout.redeemable_reward_list_item);
        layoutIds.put(R.layout.behavior_fragment, LAYOUT_BEHAVIORFRAGMENT);
        tagLayoutIds.put("layout/behavior_fragment_0", R.layout.behavior_fragment);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_BEHAVIORACTIVITYLOGFRAGMENT:
                    if ("layout/behavior_activity_log_fragment_0".equals(tag)) {
                        return new FragmentBehaviorActivityLogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for behavior_activity_log_fragment is invalid. Received: " + tag);
                case LAYOUT_STUDENTNOTESFRAGMENT:
                    if ("layout/student_notes_fragment_0".equals(tag)) {
                        return new FragmentStudentNotesBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for student_notes_fragment is invalid. Received: " + tag);
                case LAYOUT_STUDENTOVERVIEWFRAGMENT:
                    if ("layout/student_overview_fragment_0".equals(tag)) {
                        return new FragmentStudentOverviewBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for student_overview_fragment is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYLOGLISTITEM:
                    if ("layout/activity_log_list_item_0".equals(tag)) {
                        return new ActivityLogItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_log_list_item is invalid. Received: " + tag);
                case LAYOUT_STUDENTNOTELISTITEM:
                    if ("layout/student_note_list_item_0".equals(tag)) {
                        return new StudentNoteListItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for student_note_list_item is invalid. Received: " + tag);
                case LAYOUT_REDEEMABLEREWARDLISTITEM:
                    if ("layout/redeemable_reward_list_item_0".equals(tag)) {
                        return new RedeemableRewardListItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for redeemable_reward_list_item is invalid. Received: " + tag);
                case LAYOUT_BEHAVIORFRAGMENT:
                    if ("layout/behavior_fragment_0".equals(tag)) {
                        return new behavior.BehaviorFragmentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for behavior_fragment is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        return getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer layoutId = tagLayoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
