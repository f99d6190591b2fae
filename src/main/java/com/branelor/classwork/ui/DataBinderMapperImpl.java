package com.branelor.classwork.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

import app.classwork.binding.AssessmentListItemBinding;
import app.classwork.binding.AssignmentListItemBinding;
import app.classwork.binding.ClassworkAssignmentsFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layouts of this module to their binding classes and defers to the dependency mappers
 * for everything else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_CLASSWORKLISTFRAGMENT = 1;
    private static final int LAYOUT_ASSIGNMENTLISTITEM = 2;
    private static final int LAYOUT_ASSESSMENTLISTITEM = 3;

    /**
     * Layout resource id to local index; 0, what SparseIntArray.get gives for an absent key,
     * means "not a layout of this module".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    /**
     * Layout tag ("layout/name_0") to layout resource id.
     */
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<>(3);

    static {
        layoutIds.put(R.layout.classwork_list_fragment, LAYOUT_CLASSWORKLISTFRAGMENT);
        tagLayoutIds.put("layout/classwork_list_fragment_0", R.layout.classwork_list_fragment);
        layoutIds.put(R.layout.assignment_list_item, LAYOUT_ASSIGNMENTLISTITEM);
        tagLayoutIds.put("layout/assignment_list_item_0", R.layout.assignment_list_item);
        layoutIds.put(R.layout.assessment_list_item, LAYOUT_ASSESSMENTLISTITEM);
        tagLayoutIds.put("layout/assessment_list_item_0", R.layout.assessment_list_item);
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
                case LAYOUT_CLASSWORKLISTFRAGMENT:
                    if ("layout/classwork_list_fragment_0".equals(tag)) {
                        return new ClassworkAssignmentsFragmentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for classwork_list_fragment is invalid. Received: " + tag);
                case LAYOUT_ASSIGNMENTLISTITEM:
                    if ("layout/assignment_list_item_0".equals(tag)) {
                        return new AssignmentListItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for assignment_list_item is invalid. Received: " + tag);
                case LAYOUT_ASSESSMENTLISTITEM:
                    if ("layout/assessment_list_item_0".equals(tag)) {
                        return new AssessmentListItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for assessment_list_item is invalid. Received: " + tag);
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
