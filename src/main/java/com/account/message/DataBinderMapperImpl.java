/*
 * Maps the fragment_message layout to its binding class for the data binding library.
 * getDataBinder turns a layout resource id into a small internal index, checks that the root view
 * carries the exact tag for that layout, and only then builds FragmentMessageBindingImpl.
 * getLayoutId reads the nested LayoutIds table, convertBrIdToString reads BrIdNames, and
 * collectDependencies hands back the mappers of other packages so their layouts can be resolved as
 * well.
 */
package com.account.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.account.message.databinding.FragmentMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes start at 1 because SparseIntArray.get returns 0 for an id it does not hold, so 0 means
   * the layout is not one of these.
   */
  private static final int LAYOUT_FRAGMENT_MESSAGE = 1;

  // layout resource id -> internal layout index
  private static final SparseIntArray LAYOUT_INDEXES = new SparseIntArray(1);

  static {
    LAYOUT_INDEXES.put(R.layout.fragment_message, LAYOUT_FRAGMENT_MESSAGE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list and new mapper instances, and the capacity of 3 matches the
    // three entries.
    ArrayList<DataBinderMapper> list = new ArrayList<>(3);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.account.base.DataBinderMapperImpl());
    list.add(new com.chad.library.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 have names here, and SparseArray.get returns null for any other id.
    return BrIdNames.NAMES.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, skips the whole block and ends in the null return.
    int index = LAYOUT_INDEXES.get(layoutId);
    if (index > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (index == LAYOUT_FRAGMENT_MESSAGE) {
        // A view tagged for any other layout is rejected here instead of being bound to the wrong
        // set of views.
        if (!"layout/fragment_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        return new FragmentMessageBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_message_0" gives R.layout.fragment_message, and any other string
    // gives 0.
    Integer id = LayoutIds.IDS.get(tag);
    return id != null ? id.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This only reports a missing tag on the first view of a known layout; every other case
    // returns null, so no binding is built from a view array.
    if (views != null && views.length != 0 && LAYOUT_INDEXES.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  // layout tag -> layout resource id
  public static class LayoutIds {
    public static final HashMap<String, Integer> IDS = new HashMap<>(2 - 1);

    static {
      IDS.put("layout/fragment_message_0", R.layout.fragment_message);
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
