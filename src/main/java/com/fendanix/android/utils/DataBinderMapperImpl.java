/*
 * Data binding mapper for six include layouts: it maps a layout resource id to a local index,
 * checks the root view's tag against the expected layout tag string and builds the matching
 * binding class. getLayoutId does the reverse lookup from tag to resource id, and
 * convertBrIdToString names binding variable ids. All lookup tables are filled in static
 * initializers; the tag and name tables only when their holder class is first loaded.
 */
package com.fendanix.android.utils;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ViewBinding;
import binding.LinearButtonBinding;
import binding.LinearLayoutBinding;
import binding.ProgressBinding;
import binding.TitleBinding;
import binding.ToolbarProgressBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import res.IncludeLayouts;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_CAMERAPERMISSIONVIEW = 1;

  private static final int LAYOUT_CANCELFOCUSHACK = 2;

  private static final int LAYOUT_DIVIDER = 3;

  private static final int LAYOUT_DUMMYBINDID = 4;

  private static final int LAYOUT_TOOLBARACTIONBAR = 5;

  private static final int LAYOUT_TOOLBARPROGRESSBAR = 6;

  /**
   * Keys are layout resource ids and values are the LAYOUT_ indexes above; capacity 6 fits every
   * entry.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(IncludeLayouts.camera_permission_view, LAYOUT_CAMERAPERMISSIONVIEW);
    layoutIds.put(IncludeLayouts.cancel_focus_hack, LAYOUT_CANCELFOCUSHACK);
    layoutIds.put(IncludeLayouts.divider, LAYOUT_DIVIDER);
    layoutIds.put(IncludeLayouts.dummy_bind_id, LAYOUT_DUMMYBINDID);
    layoutIds.put(IncludeLayouts.toolbar_actionbar, LAYOUT_TOOLBARACTIONBAR);
    layoutIds.put(IncludeLayouts.toolbar_progressbar, LAYOUT_TOOLBARPROGRESSBAR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is returned as a dependency so the data binding framework also asks
    // it for bindings this module does not provide.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing IncludeLayouts.divider gives 3, so the view's tag must equal
    // "layout/divider_0" to get a ViewBinding; an id not in the table gives 0 and the method
    // returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag fails at once, since the tag is the only check that the view
      // matches the requested layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CAMERAPERMISSIONVIEW: {
          if("layout/camera_permission_view_0".equals(tag)) {
            return new LinearButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_permission_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCELFOCUSHACK: {
          if("layout/cancel_focus_hack_0".equals(tag)) {
            return new LinearLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cancel_focus_hack is invalid. Received: " + tag);
        }
        case  LAYOUT_DIVIDER: {
          if("layout/divider_0".equals(tag)) {
            return new ViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for divider is invalid. Received: " + tag);
        }
        case  LAYOUT_DUMMYBINDID: {
          if("layout/dummy_bind_id_0".equals(tag)) {
            return new TitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dummy_bind_id is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARACTIONBAR: {
          if("layout/toolbar_actionbar_0".equals(tag)) {
            return new ToolbarProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_actionbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARPROGRESSBAR: {
          if("layout/toolbar_progressbar_0".equals(tag)) {
            return new ProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_progressbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from layoutIds; each known index either returns a binding or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null; for known layouts only the first view's tag is checked,
    // and the method returns null in every case.
    if(views == null || views.length == 0) {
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
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0, the same value layoutIds uses for no match.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagHolder.tagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class LayoutTagHolder {
    /**
     * Reverse of the tag checks in getDataBinder; these strings must equal the ones compared there
     * exactly, or getLayoutId and getDataBinder disagree.
     */
    static final HashMap<String, Integer> tagToId = new HashMap<String, Integer>(6);

    static {
      tagToId.put("layout/camera_permission_view_0", IncludeLayouts.camera_permission_view);
      tagToId.put("layout/cancel_focus_hack_0", IncludeLayouts.cancel_focus_hack);
      tagToId.put("layout/divider_0", IncludeLayouts.divider);
      tagToId.put("layout/dummy_bind_id_0", IncludeLayouts.dummy_bind_id);
      tagToId.put("layout/toolbar_actionbar_0", IncludeLayouts.toolbar_actionbar);
      tagToId.put("layout/toolbar_progressbar_0", IncludeLayouts.toolbar_progressbar);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id this module does not declare gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Names of the binding variable ids this module uses, built on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(21, "title");
    }
  }
}
