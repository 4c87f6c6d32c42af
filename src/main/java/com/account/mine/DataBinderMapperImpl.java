/*
 * Maps the activity_setting and fragment_mine layouts to their binding classes. getDataBinder
 * turns the layout resource id into an internal index, requires the root view to carry the exact
 * tag for that layout, and then builds ActivitySettingBindingImpl or FragmentMineBindingImpl.
 * LayoutIds answers getLayoutId, BrIdNames answers convertBrIdToString, and collectDependencies
 * lists the mappers of other packages so their layouts can be found too.
 */
package com.account.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.account.mine.databinding.ActivitySettingBindingImpl;
import com.account.mine.databinding.FragmentMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The indexes are 1 and 2. 0 stays free because SparseIntArray.get returns 0 for an id it lacks,
   * and getDataBinder reads that value as "not ours".
   */
  private static final int LAYOUT_ACTIVITY_SETTING = 1;

  private static final int LAYOUT_FRAGMENT_MINE = 2;

  // layout resource id -> internal layout index
  private static final SparseIntArray LAYOUT_INDEXES = new SparseIntArray(2);

  static {
    LAYOUT_INDEXES.put(R.layout.activity_setting, LAYOUT_ACTIVITY_SETTING);
    LAYOUT_INDEXES.put(R.layout.fragment_mine, LAYOUT_FRAGMENT_MINE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call creates a new list and new mapper instances, and the capacity of 3 matches the
    // three entries.
    ArrayList<DataBinderMapper> list = new ArrayList<>(3);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.account.base.DataBinderMapperImpl());
    list.add(new com.chad.library.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 return null, since SparseArray.get has no other default.
    return BrIdNames.NAMES.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_mine gives 2, passes the null-tag check, skips the first branch
    // and reaches the second. An id unknown here gives 0 and returns null.
    int index = LAYOUT_INDEXES.get(layoutId);
    if (index > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (index == LAYOUT_ACTIVITY_SETTING) {
        // The tag must match exactly, so a root inflated from fragment_mine is rejected here
        // instead of reaching the wrong constructor.
        if (!"layout/activity_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        return new ActivitySettingBindingImpl(component, view);
      }
      if (index == LAYOUT_FRAGMENT_MINE) {
        if (!"layout/fragment_mine_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        return new FragmentMineBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer id = LayoutIds.IDS.get(tag);
    // Example: "layout/activity_setting_0" gives R.layout.activity_setting, while a null or
    // unknown tag gives 0.
    return id != null ? id.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This only reports a missing tag on the first view of a known layout. In every other case it
    // returns null, so no binding is ever built from a view array.
    if (views != null && views.length != 0 && LAYOUT_INDEXES.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  // layout tag -> layout resource id
  public static class LayoutIds {
    public static final HashMap<String, Integer> IDS = new HashMap<>(2);

    static {
      IDS.put("layout/activity_setting_0", R.layout.activity_setting);
      IDS.put("layout/fragment_mine_0", R.layout.fragment_mine);
    }

    private LayoutIds() {}
  }

  // BR id -> variable name
  public static class BrIdNames {
    public static final SparseArray<String> NAMES = new SparseArray<>(2);

    static {
      NAMES.put(0, "_all");
      NAMES.put(1, "viewModel");
    }

    private BrIdNames() {}
  }
}
