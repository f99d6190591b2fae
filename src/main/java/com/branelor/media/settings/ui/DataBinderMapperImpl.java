/*
 * Resolves the six settings layouts of this module to their binding classes. The static layoutIds
 * table maps each R.layout id to a local constant from 1 to 6. Both getDataBinder overloads pass
 * work to b and c: b checks the root view's tag against the one expected string for that layout
 * and builds the binding, while c handles view arrays. getLayoutId maps tag strings back to layout
 * ids through LayoutIdMapper, and collectDependencies lists six mappers from other modules for the
 * data-binding library to use.
 */
package com.branelor.media.settings.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

import app.settings.LayoutIdMapper;

import app.settings2.AnnouncementsNotificationsBindingImpl;
import app.settings2.MessagesNotificationsBindingImpl;
import app.settings2.NotificationsBindingImpl;
import settingsbinding.SettingsBindingImpl;
import app.settings2.TimezoneListBinding;
import app.settings2.TimezoneItemBinding;

import utils.HashUtils;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ANNOUNCEMENTSNOTIFICATIONSFRAGMENT = 1;
    private static final int LAYOUT_MESSAGESNOTIFICATIONSFRAGMENT = 2;
    private static final int LAYOUT_NOTIFICATIONSSETTINGSFRAGMENT = 3;
    private static final int LAYOUT_SETTINGSFRAGMENT = 4;
    private static final int LAYOUT_TIMEZONELISTFRAGMENT = 5;
    private static final int LAYOUT_TIMEZONELISTITEM = 6;
    /**
     * SparseIntArray.get yields 0 for an id that was never put, which is why the constants run
     * from 1 and every lookup tests for a value above 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(R.layout.announcements_notifications_fragment, LAYOUT_ANNOUNCEMENTSNOTIFICATIONSFRAGMENT);
        layoutIds.put(R.layout.messages_notifications_fragment, LAYOUT_MESSAGESNOTIFICATIONSFRAGMENT);
        layoutIds.put(R.layout.notifications_settings_fragment, LAYOUT_NOTIFICATIONSSETTINGSFRAGMENT);
        layoutIds.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
        layoutIds.put(R.layout.timezone_list_fragment, LAYOUT_TIMEZONELISTFRAGMENT);
        layoutIds.put(R.layout.timezone_list_item, LAYOUT_TIMEZONELISTITEM);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Six entries: the base adapters mapper, the core UI mapper and the mappers of four other
        // modules; the list's capacity matches that count.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.branelor.core.ui.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.classes.provider.DataBinderMapperImpl());
        result.add(new com.branelor.rooms.info.provider.DataBinderMapperImpl());
        result.add(new com.branelor.schools.provider.DataBinderMapperImpl());
        result.add(new com.branelor.selectionbottomdialog.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // The DataBindingComponent argument is not passed on, so b and c see only the views and
        // the layout id.
        return b(view, layoutId);
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        return c(views, layoutId);
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // null for every BR id, so no variable name is resolved through this mapper.
        return null;
    }

    public final ViewDataBinding b(View view, int layoutId) {
        // Worked example: R.layout.timezone_list_item maps to 6, and a root tag of
        // "layout/timezone_list_item_0" yields a TimezoneItemBinding; an id outside the table maps
        // to 0 and falls through to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is what tells apart the layout files bound here, so an untagged view fails
            // before the switch with RuntimeException.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  LAYOUT_ANNOUNCEMENTSNOTIFICATIONSFRAGMENT: {
                    // Every case follows this form: an exact tag match builds that layout's
                    // binding, and any other tag throws IllegalArgumentException carrying the tag
                    // received.
                    if ("layout/announcements_notifications_fragment_0".equals(tag)) {
                        return new AnnouncementsNotificationsBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashUtils.concat("The tag for announcements_notifications_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_MESSAGESNOTIFICATIONSFRAGMENT: {
                    if ("layout/messages_notifications_fragment_0".equals(tag)) {
                        return new MessagesNotificationsBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashUtils.concat("The tag for messages_notifications_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_NOTIFICATIONSSETTINGSFRAGMENT: {
                    // The layout named notifications_settings_fragment is bound with
                    // NotificationsBindingImpl.
                    if ("layout/notifications_settings_fragment_0".equals(tag)) {
                        return new NotificationsBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashUtils.concat("The tag for notifications_settings_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_SETTINGSFRAGMENT: {
                    if ("layout/settings_fragment_0".equals(tag)) {
                        return new SettingsBindingImpl(view);
                    }
                    throw new IllegalArgumentException(HashUtils.concat("The tag for settings_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_TIMEZONELISTFRAGMENT: {
                    if ("layout/timezone_list_fragment_0".equals(tag)) {
                        return new TimezoneListBinding(view);
                    }
                    throw new IllegalArgumentException(HashUtils.concat("The tag for timezone_list_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_TIMEZONELISTITEM: {
                    if ("layout/timezone_list_item_0".equals(tag)) {
                        return new TimezoneItemBinding(view);
                    }
                    throw new IllegalArgumentException(HashUtils.concat("The tag for timezone_list_item is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when the id is not in layoutIds; a known id either returns a binding or
        // throws.
        return null;
    }

    public final ViewDataBinding c(View[] views, int layoutId) {
        // An empty array returns null. For a known id only views[0] must carry a tag, and the
        // result is null for every id, known or not.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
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
        // The cast expects every value in LayoutIdMapper.layoutIdMap to be an Integer; an unknown
        // tag maps to 0.
        Integer tmpVal = (Integer) LayoutIdMapper.layoutIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
