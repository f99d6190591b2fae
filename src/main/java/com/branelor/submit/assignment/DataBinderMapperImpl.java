package com.branelor.submit.assignment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.attachments.history.SubmissionHistoryFragmentBinding;
import com.branelor.palmsc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layouts of this module to their binding classes and defers to the dependency mappers
 * for everything else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_SUBMISSIONHISTORYFRAGMENT = 1;
    private static final int LAYOUT_SUBMITASSIGNMENTFRAGMENT = 2;
    private static final int LAYOUT_PREVIEWGOOGLECLASSROOMFRAGMENT = 3;
    private static final int LAYOUT_VIEWASSIGNMENTFRAGMENT = 4;

    /**
     * Layout resource id to local index; 0, what SparseIntArray.get gives for an absent key,
     * means "not a layout of this module".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    /**
     * Layout tag ("layout/name_0") to layout resource id.
     */
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<>(1);

    static {
        layoutIds.put(R.layout.submission_history_fragment, LAYOUT_SUBMISSIONHISTORYFRAGMENT);
        tagLayoutIds.put("layout/submission_history_fragment_0", R.layout.submission_history_fragment);
        layoutIds.put(R.layout.submit_assignment_fragment, LAYOUT_SUBMITASSIGNMENTFRAGMENT);
        tagLayoutIds.put("layout/submit_assignment_fragment_0", R.layout.submit_assignment_fragment);
        layoutIds.put(R.layout.preview_google_classroom_fragment, LAYOUT_PREVIEWGOOGLECLASSROOMFRAGMENT);
        tagLayoutIds.put("layout/preview_google_classroom_fragment_0", R.layout.preview_google_classroom_fragment);
        layoutIds.put(R.layout.view_assignment_fragment, LAYOUT_VIEWASSIGNMENTFRAGMENT);
        tagLayoutIds.put("layout/view_assignment_fragment_0", R.layout.view_assignment_fragment);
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
                case LAYOUT_SUBMISSIONHISTORYFRAGMENT:
                    if ("layout/submission_history_fragment_0".equals(tag)) {
                        return new SubmissionHistoryFragmentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for submission_history_fragment is invalid. Received: " + tag);
                case LAYOUT_SUBMITASSIGNMENTFRAGMENT:
                    if ("layout/submit_assignment_fragment_0".equals(tag)) {
                        return new app.attachments.history.SubmitAssignmentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for submit_assignment_fragment is invalid. Received: " + tag);
                case LAYOUT_PREVIEWGOOGLECLASSROOMFRAGMENT:
                    if ("layout/preview_google_classroom_fragment_0".equals(tag)) {
                        return new app.attachments.history.PreviewGoogleClassroomBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for preview_google_classroom_fragment is invalid. Received: " + tag);
                case LAYOUT_VIEWASSIGNMENTFRAGMENT:
                    if ("layout/view_assignment_fragment_0".equals(tag)) {
                        return new app.attachments.history.SubmitAssignmentFragmentBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for view_assignment_fragment is invalid. Received: " + tag);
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
