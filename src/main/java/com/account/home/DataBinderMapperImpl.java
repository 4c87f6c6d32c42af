/*
 * Maps this module's six layout resources to their binding classes for the data binding library. A
 * layout resource id goes through INTERNAL_LAYOUT_ID_LOOKUP to a local key from 1 to 6.
 * getDataBinder then checks that the root view's tag is the expected "layout/<name>_0" string
 * before it builds the matching binding. getLayoutId works in the other direction, from tag string
 * to layout resource id, and convertBrIdToString turns a variable id into its name.
 * collectDependencies lists the mappers of other modules that are consulted next to this one.
 */
package com.account.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.account.home.databinding.ActivityEstimateInfoBindingImpl;
import com.account.home.databinding.ActivityEstimateReportBindingImpl;
import com.account.home.databinding.ActivityEstimatingBindingImpl;
import com.account.home.databinding.ActivitySelectOptionBindingImpl;
import com.account.home.databinding.FragmentGameSelectBindingImpl;
import com.account.home.databinding.FragmentHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 in
   * getDataBinder means the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYESTIMATEINFO = 1;

  private static final int LAYOUT_ACTIVITYESTIMATEREPORT = 2;

  private static final int LAYOUT_ACTIVITYESTIMATING = 3;

  private static final int LAYOUT_ACTIVITYSELECTOPTION = 4;

  private static final int LAYOUT_FRAGMENTGAMESELECT = 5;

  private static final int LAYOUT_FRAGMENTHOME = 6;

  /**
   * Keyed by R.layout id with a local key as the value; the capacity of 6 matches the six entries
   * added in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_estimate_info, LAYOUT_ACTIVITYESTIMATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_estimate_report, LAYOUT_ACTIVITYESTIMATEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_estimating, LAYOUT_ACTIVITYESTIMATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_option, LAYOUT_ACTIVITYSELECTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_select, LAYOUT_FRAGMENTGAMESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 fits the three mappers added below; the data binding library searches them
    // alongside this one, so layouts from those modules can also be bound.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.account.base.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0, which skips the switch and reaches the final return
    // null, meaning this mapper has no binding for that layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must have a tagged root; a null tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYESTIMATEINFO: {
          // For example, R.layout.activity_estimate_info looks up to key 1, and only the exact tag
          // "layout/activity_estimate_info_0" builds the binding; any other tag, such as one
          // belonging to another layout, throws IllegalArgumentException.
          if ("layout/activity_estimate_info_0".equals(tag)) {
            return new ActivityEstimateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_estimate_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYESTIMATEREPORT: {
          if ("layout/activity_estimate_report_0".equals(tag)) {
            return new ActivityEstimateReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_estimate_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYESTIMATING: {
          if ("layout/activity_estimating_0".equals(tag)) {
            return new ActivityEstimatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_estimating is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTOPTION: {
          if ("layout/activity_select_option_0".equals(tag)) {
            return new ActivitySelectOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_option is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMESELECT: {
          if ("layout/fragment_game_select_0".equals(tag)) {
            return new FragmentGameSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once. For a known layout only views[0] is required to
    // have a tag, and every path here ends in null, so no binding is built from a view array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The null check before unboxing means an unknown tag returns 0 instead of throwing
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 or 1 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Tag-to-layout table that reverses INTERNAL_LAYOUT_ID_LOOKUP: each tag string accepted in
   * getDataBinder maps back here to the same R.layout id, so both tables must change together when
   * a layout is added.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_estimate_info_0", com.account.home.R.layout.activity_estimate_info);
      sKeys.put("layout/activity_estimate_report_0", com.account.home.R.layout.activity_estimate_report);
      sKeys.put("layout/activity_estimating_0", com.account.home.R.layout.activity_estimating);
      sKeys.put("layout/activity_select_option_0", com.account.home.R.layout.activity_select_option);
      sKeys.put("layout/fragment_game_select_0", com.account.home.R.layout.fragment_game_select);
      sKeys.put("layout/fragment_home_0", com.account.home.R.layout.fragment_home);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
