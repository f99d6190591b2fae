/*
 * Maps this module's three data-binding layouts to their binding classes. A layout resource id is
 * turned into a local index 1 to 3 through layoutIds, the root view's tag is checked against the
 * expected layout tag, and the matching binding is constructed; unknown ids give null. getLayoutId
 * resolves tag strings through ActivityComponent.layoutKeys, and collectDependencies names the
 * extra mapper to consult.
 */
package com.branelor.calendar.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

import utils.HashUtils;

import java.util.ArrayList;
import java.util.List;

import calendar.ActivityComponent;

import app.calendar.databinding.DayCellBinding;
import databinding.CalendarMonthItemBinding;
import app.calendar.databinding.CalendarViewBinding;

public class DataBinderMapperImpl
extends DataBinderMapper {
    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, which the
     * binders use to mean an id outside this module.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        DataBinderMapperImpl.layoutIds.put(R.layout.calendar_day_item, 1);
        DataBinderMapperImpl.layoutIds.put(R.layout.calendar_month_item, 2);
        DataBinderMapperImpl.layoutIds.put(R.layout.calendar_view, 3);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int n) {
        // Example: R.layout.calendar_month_item becomes 2, its tag must be
        // layout/calendar_month_item_0, and a CalendarMonthItemBinding is returned.
        n = layoutIds.get(n);
        if (n > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (n == 1) {
                if (!"layout/calendar_day_item_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtils.concat("The tag for calendar_day_item is invalid. Received: ", tag));
                }
                return new DayCellBinding(view);
            }
            if (n == 2) {
                if (!"layout/calendar_month_item_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtils.concat("The tag for calendar_month_item is invalid. Received: ", tag));
                }
                return new CalendarMonthItemBinding(view);
            }
            if (n == 3) {
                if (!"layout/calendar_view_0".equals(tag)) {
                    throw new IllegalArgumentException(HashUtils.concat("The tag for calendar_view is invalid. Received: ", tag));
                }
                // calendar_view's binding takes a view array, so the single root is wrapped in a
                // one-element array.
                return new CalendarViewBinding(new View[]{view});
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] arrview, int n) {
        // An empty array returns null without reading any tag.
        if (arrview.length != 0) {
            n = layoutIds.get(n);
            if (n > 0) {
                Object tag = arrview[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // Only calendar_view has an array-based binding; the other known layouts fall
                // through to null here.
                if (n == 3) {
                    if (!"layout/calendar_view_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for calendar_view is invalid. Received: ", tag));
                    }
                    return new CalendarViewBinding(arrview);
                }
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String object) {
        int n = 0;
        // Null and unregistered tags both yield 0, the same no-layout value the binders use.
        if (object == null) {
            return 0;
        }
        Integer integer = (Integer) ActivityComponent.layoutKeys.get(object);
        if (integer != null) {
            n = integer;
        }
        return n;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // No layout of this module declares variables by BR id.
        return null;
    }
}
