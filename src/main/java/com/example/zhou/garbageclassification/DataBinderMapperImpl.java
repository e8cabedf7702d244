/*
 * Turns a layout resource id plus an inflated root view into the matching binding object, and
 * converts between layout tags, layout ids and binding variable names. getDataBinder first maps
 * the resource id to a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag against the one string accepted for that layout before building the binding.
 * getLayoutId and convertBrIdToString read the two nested lookup tables, each filled once when its
 * nested class is first used. collectDependencies hands the caller two further mappers.
 */
package com.example.zhou.garbageclassification;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.example.zhou.garbageclassification.databinding.ActivityAppManageBindingImpl;
import com.example.zhou.garbageclassification.databinding.ActivityJunkFilesBindingImpl;
import com.example.zhou.garbageclassification.databinding.FragmentAppListBindingImpl;
import com.example.zhou.garbageclassification.databinding.FragmentResultBindingImpl;
import com.example.zhou.garbageclassification.databinding.ViewAppManageItemBindingImpl;
import com.example.zhou.garbageclassification.databinding.ViewJunkTypeItemBindingImpl;
import com.example.zhou.garbageclassification.databinding.ViewResultCoolerHeadItemBindingImpl;
import com.example.zhou.garbageclassification.databinding.ViewResultHeadItemBindingImpl;
import com.example.zhou.garbageclassification.databinding.ViewResultListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as not one of these layouts.
   */
  private static final int LAYOUT_ACTIVITYAPPMANAGE = 1;

  private static final int LAYOUT_ACTIVITYJUNKFILES = 2;

  private static final int LAYOUT_FRAGMENTAPPLIST = 3;

  private static final int LAYOUT_FRAGMENTRESULT = 4;

  private static final int LAYOUT_VIEWAPPMANAGEITEM = 5;

  private static final int LAYOUT_VIEWJUNKTYPEITEM = 6;

  private static final int LAYOUT_VIEWRESULTCOOLERHEADITEM = 7;

  private static final int LAYOUT_VIEWRESULTHEADITEM = 8;

  private static final int LAYOUT_VIEWRESULTLISTITEM = 9;

  /**
   * Keyed by R.layout id, valued by the LAYOUT_ constants above, with nine entries, one per case
   * in getDataBinder's switch.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // A layout left out of this table gets null from getDataBinder even if the switch has a case
    // for it, so each layout needs both an entry here and a case there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_manage, LAYOUT_ACTIVITYAPPMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_junk_files, LAYOUT_ACTIVITYJUNKFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_list, LAYOUT_FRAGMENTAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result, LAYOUT_FRAGMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_app_manage_item, LAYOUT_VIEWAPPMANAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_junk_type_item, LAYOUT_VIEWJUNKTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_result_cooler_head_item, LAYOUT_VIEWRESULTCOOLERHEADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_result_head_item, LAYOUT_VIEWRESULTHEADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_result_list_item, LAYOUT_VIEWRESULTLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_result maps to 4 (LAYOUT_FRAGMENTRESULT), while an id not
    // registered above maps to 0 and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view of a registered layout with no tag is an error, not an unknown layout, so it
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPMANAGE: {
          // The tag must equal this exact string; any other tag on a registered layout throws
          // IllegalArgumentException rather than returning null.
          if ("layout/activity_app_manage_0".equals(tag)) {
            return new ActivityAppManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJUNKFILES: {
          if ("layout/activity_junk_files_0".equals(tag)) {
            return new ActivityJunkFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_junk_files is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLIST: {
          if ("layout/fragment_app_list_0".equals(tag)) {
            return new FragmentAppListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULT: {
          if ("layout/fragment_result_0".equals(tag)) {
            return new FragmentResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPMANAGEITEM: {
          if ("layout/view_app_manage_item_0".equals(tag)) {
            return new ViewAppManageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_app_manage_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJUNKTYPEITEM: {
          if ("layout/view_junk_type_item_0".equals(tag)) {
            return new ViewJunkTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_junk_type_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRESULTCOOLERHEADITEM: {
          if ("layout/view_result_cooler_head_item_0".equals(tag)) {
            return new ViewResultCoolerHeadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_result_cooler_head_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRESULTHEADITEM: {
          if ("layout/view_result_head_item_0".equals(tag)) {
            return new ViewResultHeadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_result_head_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRESULTLISTITEM: {
          if ("layout/view_result_list_item_0".equals(tag)) {
            return new ViewResultListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_result_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every local number
    // 1 to 9 has a case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: a null or empty array returns null before any lookup, and only the first
    // view's tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases here, a registered layout whose first view has a tag still ends at the null
      // return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverses the tag strings used in getDataBinder back to R.layout ids, for example
    // "layout/fragment_result_0" gives R.layout.fragment_result. Null and unknown tags both give
    // 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name for a BR id, for example 4 gives "appInfo". SparseArray.get yields null for
    // ids outside 0 to 8.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds fresh mapper instances on each call: one from the data binding base adapters library
    // and one from the base module package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mark.base_module.DataBinderMapperImpl());
    return result;
  }

  /**
   * Mirrors every constant in BR, so a BR id added without an entry here would convert to null.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "listHandle");
      sKeys.put(2, "app_manage_fragment");
      sKeys.put(3, "appManageActivity");
      sKeys.put(4, "appInfo");
      sKeys.put(5, "appManageFragment");
      sKeys.put(6, "junkFilesActivity");
      sKeys.put(7, "app_manage_activity");
      sKeys.put(8, "resultFragment");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. Its keys are the same strings getDataBinder compares
   * against view tags.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_app_manage_0", com.example.zhou.garbageclassification.R.layout.activity_app_manage);
      sKeys.put("layout/activity_junk_files_0", com.example.zhou.garbageclassification.R.layout.activity_junk_files);
      sKeys.put("layout/fragment_app_list_0", com.example.zhou.garbageclassification.R.layout.fragment_app_list);
      sKeys.put("layout/fragment_result_0", com.example.zhou.garbageclassification.R.layout.fragment_result);
      sKeys.put("layout/view_app_manage_item_0", com.example.zhou.garbageclassification.R.layout.view_app_manage_item);
      sKeys.put("layout/view_junk_type_item_0", com.example.zhou.garbageclassification.R.layout.view_junk_type_item);
      sKeys.put("layout/view_result_cooler_head_item_0", com.example.zhou.garbageclassification.R.layout.view_result_cooler_head_item);
      sKeys.put("layout/view_result_head_item_0", com.example.zhou.garbageclassification.R.layout.view_result_head_item);
      sKeys.put("layout/view_result_list_item_0", com.example.zhou.garbageclassification.R.layout.view_result_list_item);
    }
  }
}
