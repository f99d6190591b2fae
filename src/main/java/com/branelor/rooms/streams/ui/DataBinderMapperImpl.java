package com.branelor.rooms.streams.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

import app.streams.LayoutMapper;
import app.streams.binding.AssessmentItemBinding;
import app.streams.binding.AssignmentItemBinding;
import app.streams.binding.AttachmentItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the layouts of this module to their binding classes and defers to the dependency mappers
 * for everything else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ANNOUNCEMENTDETAILFRAGMENT = 1;
    private static final int LAYOUT_STREAMSFRAGMENT = 2;

    private static final int LAYOUT_ASSESSMENTSTREAMLISTITEM = 3;
    private static final int LAYOUT_ASSIGNMENTSTREAMLISTITEM = 4;
    private static final int LAYOUT_ANNOUNCEMENTSTREAMLISTITEM = 5;

    /**
     * Layout resource id to local index; 0, what SparseIntArray.get gives for an absent key,
     * means "not a layout of this module".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(R.layout.announcement_detail_fragment, LAYOUT_ANNOUNCEMENTDETAILFRAGMENT);
        layoutIds.put(R.layout.streams_fragment, LAYOUT_STREAMSFRAGMENT);
        layoutIds.put(R.layout.assessment_stream_list_item, LAYOUT_ASSESSMENTSTREAMLISTITEM);
        layoutIds.put(R.layout.assignment_stream_list_item, LAYOUT_ASSIGNMENTSTREAMLISTITEM);
        layoutIds.put(R.layout.announcement_stream_list_item, LAYOUT_ANNOUNCEMENTSTREAMLISTITEM);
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
                case LAYOUT_ANNOUNCEMENTDETAILFRAGMENT:
                    if ("layout/announcement_detail_fragment_0".equals(tag)) {
                        return new app.streams.binding.AnnouncementDetailBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for announcement_detail_fragment is invalid. Received: " + tag);
                case LAYOUT_STREAMSFRAGMENT:
                    if ("layout/streams_fragment_0".equals(tag)) {
                        return new app.streams.binding.StreamsFragmentBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for streams_fragment is invalid. Received: " + tag);
                case LAYOUT_ASSESSMENTSTREAMLISTITEM:
                    if ("layout/assessment_stream_list_item_0".equals(tag)) {
                        return new AssessmentItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for assessment_stream_list_item is invalid. Received: " + tag);
                case LAYOUT_ASSIGNMENTSTREAMLISTITEM:
                    if ("layout/assignment_stream_list_item_0".equals(tag)) {
                        return new AssignmentItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for assignment_stream_list_item is invalid. Received: " + tag);
                case LAYOUT_ANNOUNCEMENTSTREAMLISTITEM:
                    if ("layout/announcement_stream_list_item_0".equals(tag)) {
                        return new AttachmentItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for announcement_stream_list_item is invalid. Received: " + tag);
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
        // The tags of this module's layouts are listed in LayoutMapper.
        Integer layoutId = (Integer) LayoutMapper.layoutIdMap.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
