/*
 * Turns a data-binding layout resource id plus an inflated root view into the binding object for
 * that layout. A static table maps each handled layout to a local id from 1 to 16, and
 * getDataBinder switches on that local id. It then checks that the view's tag names the same
 * layout before it builds the matching binding class. Layouts missing from the table give null,
 * leaving them to the mappers listed by collectDependencies. getLayoutId goes the other way, from
 * a tag string to a resource id through a shared lookup map, with 0 for anything unknown.
 */
package com.branelor.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.databinding.HomeFeedFragmentBinding;
import app.databinding.LiveFeedBindingImpl;
import app.databinding.ValsaLinBindingImpl;
import app.databinding.HomeFeedListNewsItemBinding;
import app.databinding.HomeViewBindingImpl;
import app.databinding.MainActivityBinding;
import app.databinding.OrgItemBinding;
import app.databinding.PlaceholderBindingImpl;
import app.databinding.ProfileCardBindingImpl;
import app.databinding.EventFeedItemBindingImpl;
import app.databinding.SchoolsMenuCheckItemBindingImpl;
import app.databinding.SchoolsMenuFragmentBinding;
import app.databinding.SchoolsMenuItemBindingImpl;
import app.databinding.SectionsMenuBindingImpl;
import app.databinding.SubscribeSchoolsBinding;
import app.layouts2.LayoutNames;

import com.branelor.palmsc.R;

import utils.HashUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each public method here takes its input straight from its arguments and the static layoutIds
 * table, so instances hold no state of their own and any number of them behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is reserved
    * to mean "not handled by this mapper"; a new layout needs the next unused positive number
    * here, an entry in the static block and a case in getDataBinder.
    */
   static final int LAYOUT_COMBINEDFEEDFRAGMENT = 1;
   static final int LAYOUT_EMPTYFRAGMENT = 2;
   static final int LAYOUT_EVENTSHOMEFEEDLISTITEM = 3;
   static final int LAYOUT_EVENTSHOMEFEEDSEEALLITEM = 4;
   static final int LAYOUT_HOMEFEEDLISTLIVEFEEDITEM = 5;
   static final int LAYOUT_HOMEFEEDLISTNEWSITEM = 6;
   static final int LAYOUT_HOMEFRAGMENT = 7;
   static final int LAYOUT_LIVEFEEDFRAGMENT = 8;
   static final int LAYOUT_LIVEFEEDLISTITEM = 9;
   static final int LAYOUT_MAINACTIVITY = 10;
   static final int LAYOUT_MYORGANIZATIONSMENUITEM = 11;
   static final int LAYOUT_SCHOOLSMENUBOTTOMSHEETDIALOG = 12;
   static final int LAYOUT_SCHOOLSMENUFRAGMENT = 13;
   static final int LAYOUT_SCHOOLSMENUITEM = 14;
   static final int LAYOUT_SCHOOLSMENUSUBSCRIBEITEM = 15;
   static final int LAYOUT_SECTIONSMENUFRAGMENT = 16;

   // Maps layout resource ids to the local binding ids handled by this mapper.
   public static final SparseIntArray layoutIds = new SparseIntArray(16);

   static {
      // The keys are generated R.layout resource ids and the values are the local ids above. The
      // initial capacity of 16 matches the sixteen entries, so the array does not grow while this
      // block runs.
      layoutIds.put(R.layout.combined_feed_fragment, LAYOUT_COMBINEDFEEDFRAGMENT);
      layoutIds.put(R.layout.empty_fragment, LAYOUT_EMPTYFRAGMENT);
      layoutIds.put(R.layout.events_home_feed_list_item, LAYOUT_EVENTSHOMEFEEDLISTITEM);
      layoutIds.put(R.layout.events_home_feed_see_all_item, LAYOUT_EVENTSHOMEFEEDSEEALLITEM);
      layoutIds.put(R.layout.home_feed_list_live_feed_item, LAYOUT_HOMEFEEDLISTLIVEFEEDITEM);
      layoutIds.put(R.layout.home_feed_list_news_item, LAYOUT_HOMEFEEDLISTNEWSITEM);
      layoutIds.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
      layoutIds.put(R.layout.live_feed_fragment, LAYOUT_LIVEFEEDFRAGMENT);
      layoutIds.put(R.layout.live_feed_list_item, LAYOUT_LIVEFEEDLISTITEM);
      layoutIds.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
      layoutIds.put(R.layout.my_organizations_menu_item, LAYOUT_MYORGANIZATIONSMENUITEM);
      layoutIds.put(R.layout.schools_menu_bottom_sheet_dialog, LAYOUT_SCHOOLSMENUBOTTOMSHEETDIALOG);
      layoutIds.put(R.layout.schools_menu_fragment, LAYOUT_SCHOOLSMENUFRAGMENT);
      layoutIds.put(R.layout.schools_menu_item, LAYOUT_SCHOOLSMENUITEM);
      layoutIds.put(R.layout.schools_menu_subscribe_item, LAYOUT_SCHOOLSMENUSUBSCRIBEITEM);
      layoutIds.put(R.layout.sections_menu_fragment, LAYOUT_SECTIONSMENUFRAGMENT);
   }

   @Override
   public final List<DataBinderMapper> collectDependencies() {
      // The initial capacity of 35 matches the 35 mappers added below. Each is a new instance, so
      // every call returns a fresh list.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(35);
      // The androidx base-adapters mapper comes first and the module mappers follow; each entry
      // covers the layouts of its own package.
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.branelor.app.filters.DataBinderMapperImpl());
      result.add(new com.branelor.attachments.DataBinderMapperImpl());
      result.add(new com.branelor.calendar.ui.DataBinderMapperImpl());
      result.add(new com.branelor.chat.ui.DataBinderMapperImpl());
      result.add(new com.branelor.pririlor.DataBinderMapperImpl());
      result.add(new com.branelor.classwork.ui.DataBinderMapperImpl());
      result.add(new com.branelor.core.ui.DataBinderMapperImpl());
      result.add(new com.branelor.forms.ui.DataBinderMapperImpl());
      result.add(new com.branelor.gallery.DataBinderMapperImpl());
      result.add(new com.branelor.imageeditor.DataBinderMapperImpl());
      result.add(new com.branelor.materials.documents.ui.DataBinderMapperImpl());
      result.add(new com.branelor.media.athletics.ui.DataBinderMapperImpl());
      result.add(new com.branelor.media.dining.ui.DataBinderMapperImpl());
      result.add(new com.branelor.media.events.ui.DataBinderMapperImpl());
      result.add(new com.branelor.media.forms.ui.DataBinderMapperImpl());
      result.add(new com.branelor.media.sytalix.ui.DataBinderMapperImpl());
      result.add(new com.branelor.media.sytalix.details.DataBinderMapperImpl());
      result.add(new com.branelor.media.news.ui.DataBinderMapperImpl());
      result.add(new com.branelor.media.notifications.ui.DataBinderMapperImpl());
      result.add(new com.branelor.media.pages.ui.DataBinderMapperImpl());
      result.add(new com.branelor.media.staff.ui.DataBinderMapperImpl());
      result.add(new com.branelor.media.settings.ui.DataBinderMapperImpl());
      result.add(new com.branelor.pbis.DataBinderMapperImpl());
      result.add(new com.branelor.rooms.assessments.gradedview.DataBinderMapperImpl());
      result.add(new com.branelor.rooms.assessments.submitview.DataBinderMapperImpl());
      result.add(new com.branelor.rooms.classes.provider.DataBinderMapperImpl());
      result.add(new com.branelor.rooms.classinfo.ui.DataBinderMapperImpl());
      result.add(new com.branelor.rooms.info.provider.DataBinderMapperImpl());
      result.add(new com.branelor.rooms.streams.ui.DataBinderMapperImpl());
      result.add(new com.branelor.school.manager.DataBinderMapperImpl());
      result.add(new com.branelor.schools.provider.DataBinderMapperImpl());
      result.add(new com.branelor.selectionbottomdialog.DataBinderMapperImpl());
      result.add(new com.branelor.submit.assignment.DataBinderMapperImpl());
      result.add(new com.branelor.submit.assignment.provider.DataBinderMapperImpl());
      return result;
   }

   @Override
   public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
      // An unregistered layout comes back as 0 and skips the whole switch. For example,
      // R.layout.home_fragment gives 7, which selects LAYOUT_HOMEFRAGMENT.
      int localizedLayoutId = layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
        // Every case compares the tag with the string "layout/<layout name>_0", so a null tag is
        // rejected once here instead of inside each case.
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Which binding class a layout gets is fixed only by its case below, and several class
        // names differ from their layout names. A layout that should get another binding class has
        // to be changed in this switch.
        switch(localizedLayoutId) {
          case  LAYOUT_COMBINEDFEEDFRAGMENT: {
            // Calling equals on the literal keeps a non-String tag from throwing a
            // ClassCastException; such a tag simply fails to match and ends in the
            // IllegalArgumentException below.
            if("layout/combined_feed_fragment_0".equals(tag)) {
              return new ValsaLinBindingImpl(view);
            }
            // A layout id that is registered but paired with a view whose tag names some other
            // layout fails here rather than returning null. The received tag is passed into the
            // message.
            throw new IllegalArgumentException(HashUtils.concat("The tag for combined_feed_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_EMPTYFRAGMENT: {
            if("layout/empty_fragment_0".equals(tag)) {
              return new PlaceholderBindingImpl(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for empty_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_EVENTSHOMEFEEDLISTITEM: {
            if("layout/events_home_feed_list_item_0".equals(tag)) {
              return new EventFeedItemBindingImpl(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for events_home_feed_list_item is invalid. Received: ", tag));
          }
          case  LAYOUT_EVENTSHOMEFEEDSEEALLITEM: {
            if("layout/events_home_feed_see_all_item_0".equals(tag)) {
              return new HomeViewBindingImpl(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for events_home_feed_see_all_item is invalid. Received: ", tag));
          }
          case  LAYOUT_HOMEFEEDLISTLIVEFEEDITEM: {
            if("layout/home_feed_list_live_feed_item_0".equals(tag)) {
              return new ProfileCardBindingImpl(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for home_feed_list_live_feed_item is invalid. Received: ", tag));
          }
          case  LAYOUT_HOMEFEEDLISTNEWSITEM: {
            if("layout/home_feed_list_news_item_0".equals(tag)) {
              return new HomeFeedListNewsItemBinding(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for home_feed_list_news_item is invalid. Received: ", tag));
          }
          case  LAYOUT_HOMEFRAGMENT: {
            if("layout/home_fragment_0".equals(tag)) {
              return new HomeFeedFragmentBinding(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for home_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_LIVEFEEDFRAGMENT: {
            if("layout/live_feed_fragment_0".equals(tag)) {
              // Like every case, a matching tag builds a new binding around the given view; no
              // binding is cached or reused across calls.
              return new app.databinding.LiveFeedBinding(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for live_feed_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_LIVEFEEDLISTITEM: {
            if("layout/live_feed_list_item_0".equals(tag)) {
              return new LiveFeedBindingImpl(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for live_feed_list_item is invalid. Received: ", tag));
          }
          case  LAYOUT_MAINACTIVITY: {
            if("layout/main_activity_0".equals(tag)) {
              return new MainActivityBinding(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for main_activity is invalid. Received: ", tag));
          }
          case  LAYOUT_MYORGANIZATIONSMENUITEM: {
            if("layout/my_organizations_menu_item_0".equals(tag)) {
              return new OrgItemBinding(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for my_organizations_menu_item is invalid. Received: ", tag));
          }
          case  LAYOUT_SCHOOLSMENUBOTTOMSHEETDIALOG: {
            if("layout/schools_menu_bottom_sheet_dialog_0".equals(tag)) {
              return new SubscribeSchoolsBinding(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for schools_menu_bottom_sheet_dialog is invalid. Received: ", tag));
          }
          case  LAYOUT_SCHOOLSMENUFRAGMENT: {
            if("layout/schools_menu_fragment_0".equals(tag)) {
              return new SchoolsMenuFragmentBinding(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for schools_menu_fragment is invalid. Received: ", tag));
          }
          case  LAYOUT_SCHOOLSMENUITEM: {
            if("layout/schools_menu_item_0".equals(tag)) {
              return new SchoolsMenuItemBindingImpl(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for schools_menu_item is invalid. Received: ", tag));
          }
          case  LAYOUT_SCHOOLSMENUSUBSCRIBEITEM: {
            if("layout/schools_menu_subscribe_item_0".equals(tag)) {
              return new SchoolsMenuCheckItemBindingImpl(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for schools_menu_subscribe_item is invalid. Received: ", tag));
          }
          case  LAYOUT_SECTIONSMENUFRAGMENT: {
            if("layout/sections_menu_fragment_0".equals(tag)) {
              return new SectionsMenuBindingImpl(view);
            }
            throw new IllegalArgumentException(HashUtils.concat("The tag for sections_menu_fragment is invalid. Received: ", tag));
          }
        }
      }
      // Reached only for layouts absent from layoutIds, since every local id in the table has a
      // matching case and each case either returns or throws.
      return null;
  }

  // No multi-view bindings exist here; only the tag of the first view is validated.
  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a registered layout, a missing tag on the first view still throws. A view with a tag
    // falls through to null, just as an unregistered layout does.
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
    // A null tag returns 0, the same result as an unknown tag, without touching the map.
    if (tag == null) {
      return 0;
    }
    // The map value is cast to Integer, so the map must hold Integer values for tag keys. An
    // absent tag gives null, which is turned into 0 rather than unboxed.
    final Integer tmpVal = (Integer) LayoutNames.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
   }

   @Override
   public final String convertBrIdToString(int localId) {
    // No binding variables are looked up by name in this module.
    return null;
   }
}
