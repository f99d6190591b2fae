/*
 * Resolves bindings for the three filter-dialog layouts in the same way as a module mapper: a
 * static table maps each resource id to a local id from 1 to 3. Helper b checks the root view's
 * tag and builds the binding, and helper c covers the multi-view form. Both getDataBinder
 * overrides delegate to these helpers and drop the DataBindingComponent argument. Unregistered
 * layouts give null, and collectDependencies names the two further mappers this one depends on.
 */
package com.branelor.app.filters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ChipBinding;
import app.ui.binding2.FilterBindingImpl;
import app.ui.binding2.FrameButtonBinding;

import app.ui.dialogs.LayoutIdMap;

import com.branelor.palmsc.R;

import utils.HashUtils;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Local ids start at 1 because SparseIntArray.get returns 0 for missing keys, and 0 stands for
    * "not handled here".
    */
   static final int LAYOUT_FILTERSDIALOG = 1;
   static final int LAYOUT_FILTERSDIALOGDONEBUTTON = 2;
   static final int LAYOUT_FILTERSDIALOGITEM = 3;

   // Maps layout resource ids to the local binding ids handled by this mapper.
   public static final SparseIntArray layoutIds = new SparseIntArray(3);

   static {
      layoutIds.put(R.layout.filters_dialog, LAYOUT_FILTERSDIALOG);
      layoutIds.put(R.layout.filters_dialog_done_button, LAYOUT_FILTERSDIALOGDONEBUTTON);
      layoutIds.put(R.layout.filters_dialog_item, LAYOUT_FILTERSDIALOGITEM);
   }

   @Override
   public final List<DataBinderMapper> collectDependencies() {
      // The capacity of 2 matches the two mappers added; a new list is built on each call.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.branelor.core.ui.DataBinderMapperImpl());
      return result;
   }

   /**
    * Looks up the local id, requires a non-null tag, then returns a binding only when the tag
    * matches that layout. For example, R.layout.filters_dialog_item maps to 3, and a tag of
    * "layout/filters_dialog_item_0" gives a new ChipBinding; any other tag throws
    * IllegalArgumentException.
    */
   public final ViewDataBinding b(View view, int layoutId) {
      int localizedLayoutId = layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(localizedLayoutId) {
          case  LAYOUT_FILTERSDIALOG: {
            // equals is called on the literal, so a non-String tag fails the match instead of
            // throwing a ClassCastException.
            if("layout/filters_dialog_0".equals(tag)) {
              return new FilterBindingImpl(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for filters_dialog is invalid. Received: ", tag));
          }
          case  LAYOUT_FILTERSDIALOGDONEBUTTON: {
            if("layout/filters_dialog_done_button_0".equals(tag)) {
              return new FrameButtonBinding(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for filters_dialog_done_button is invalid. Received: ", tag));
          }
          case  LAYOUT_FILTERSDIALOGITEM: {
            if("layout/filters_dialog_item_0".equals(tag)) {
              return new ChipBinding(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for filters_dialog_item is invalid. Received: ", tag));
          }
        }
      }
      // Reached only when the layout is not in layoutIds, since each of the three registered ids
      // has a case that returns or throws.
      return null;
  }

  // No multi-view bindings exist here; only the tag of the first view is validated.
  public final ViewDataBinding c(View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
   @Override
   public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The lookup comes from a separate static map keyed by tag; a null tag is rejected above and
    // an unknown tag gives 0.
    final Integer tmpVal = (Integer) LayoutIdMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // The component argument is not passed on, so the binding chosen in b is built from the view
      // alone.
      return b(view, layoutId);
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      return c(views, layoutId);
   }

   @Override
   public final String convertBrIdToString(int localId) {
      // Gives null for every id.
      return null;
   }
}
