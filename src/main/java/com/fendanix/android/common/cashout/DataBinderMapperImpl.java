/*
 * Links the five cashout layouts to their generated binding classes so the data binding runtime
 * can turn an inflated view into a binding. getDataBinder maps a global layout id to a local index
 * from 1 to 5, then checks that the root view's tag matches the "layout/<name>_0" string for that
 * index before building the binding. getLayoutId goes the other way, from a tag string back to the
 * global layout id. convertBrIdToString names this module's binding variables, and
 * collectDependencies lists three other mappers for layouts this class does not cover.
 */
package com.fendanix.android.common.cashout;

import app.binding.CashoutHistoryDetailBinding;
import app.binding.HistoryItemBindingImpl;
import app.binding.RelativeTextBinding;
import app.binding.SquareButtonsBindingImpl;
import app.binding.TwoLineItemBinding;
import res.DataBindingIds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not in this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(DataBindingIds.cashout_history_activity, 1);

    INTERNAL_LAYOUT_ID_LOOKUP.put(DataBindingIds.cashout_history_currency_list_item, 2);

    INTERNAL_LAYOUT_ID_LOOKUP.put(DataBindingIds.cashout_history_detail_activity, 3);

    INTERNAL_LAYOUT_ID_LOOKUP.put(DataBindingIds.cashout_history_detail_list_item, 4);

    INTERNAL_LAYOUT_ID_LOOKUP.put(DataBindingIds.cashout_history_list_item, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fendanix.android.utils.DataBinderMapperImpl());
    result.add(new fendanix.common.profile.bank.DataBinderMapperImpl());
    return result;
  }

  @Override
  public  ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, cashout_history_detail_activity gives 3, while a layout id from any other
    // module gives 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The binding is chosen by the tag as well as the id, so a view with no tag is rejected
      // before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag string; any other tag throws IllegalArgumentException,
      // and the message includes the tag that was received.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/cashout_history_activity_0".equals(tag)) {
            return new SquareButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashout_history_activity is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/cashout_history_currency_list_item_0".equals(tag)) {
            return new HistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashout_history_currency_list_item is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/cashout_history_detail_activity_0".equals(tag)) {
            return new CashoutHistoryDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cashout_history_detail_activity is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/cashout_history_detail_list_item_0".equals(tag)) {
            return new TwoLineItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cashout_history_detail_list_item is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/cashout_history_list_item_0".equals(tag)) {
            return new RelativeTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cashout_history_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public  ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This version never builds a binding: it throws only when the first view has no tag, and
    // every other path returns null.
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
    // A null tag gives 0, the same "unknown" value that an unmatched tag gives below.
    if (tag == null) {
      return 0;
    }
    // The map's keys are the same tag strings that getDataBinder checks, so a tag that is accepted
    // there resolves to its layout id here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * As a nested holder class, this map is built only when getLayoutId first reads it, not when the
   * mapper is loaded.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/cashout_history_activity_0", DataBindingIds.cashout_history_activity);
      sKeys.put("layout/cashout_history_currency_list_item_0", DataBindingIds.cashout_history_currency_list_item);
      sKeys.put("layout/cashout_history_detail_activity_0", DataBindingIds.cashout_history_detail_activity);
      sKeys.put("layout/cashout_history_detail_list_item_0", DataBindingIds.cashout_history_detail_list_item);
      sKeys.put("layout/cashout_history_list_item_0", DataBindingIds.cashout_history_list_item);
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
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(19, "handler");
      sKeys.put(20, "model");
    }
  }
}
