package com.branelor.rooms.assessments.gradedview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layouts of this module to their binding classes and defers to the dependency mappers
 * for everything else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_GRADEDASSESSMENTFRAGMENT = 1;
    private static final int LAYOUT_CHOICEQUESTIONRESULTLISTITEM = 2;
    private static final int LAYOUT_TEXTQUESTIONRESULTLISTITEM = 3;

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
        layoutIds.put(R.layout.graded_assessment_fragment, LAYOUT_GRADEDASSESSMENTFRAGMENT);
        tagLayoutIds.put("layout/graded_assessment_fragment_0", R.layout.graded_assessment_fragment);
        layoutIds.put(R.layout.choice_question_result_list_item, LAYOUT_CHOICEQUESTIONRESULTLISTITEM);
        tagLayoutIds.put("layout/choice_question_result_list_item_0", R.layout.choice_question_result_list_item);
        layoutIds.put(R.layout.text_question_result_list_item, LAYOUT_TEXTQUESTIONRESULTLISTITEM);
        tagLayoutIds.put("layout/text_question_result_list_item_0", R.layout.text_question_result_list_item);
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
                case LAYOUT_GRADEDASSESSMENTFRAGMENT:
                    if ("layout/graded_assessment_fragment_0".equals(tag)) {
                        return new app.ui.bindings.GradedAssessmentBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for graded_assessment_fragment is invalid. Received: " + tag);
                case LAYOUT_CHOICEQUESTIONRESULTLISTITEM:
                    if ("layout/choice_question_result_list_item_0".equals(tag)) {
                        return new app.ui.bindings.QuestionResultBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for choice_question_result_list_item is invalid. Received: " + tag);
                case LAYOUT_TEXTQUESTIONRESULTLISTITEM:
                    if ("layout/text_question_result_list_item_0".equals(tag)) {
                        return new app.ui.bindings.AssignmentItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for text_question_result_list_item is invalid. Received: " + tag);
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
