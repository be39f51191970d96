/*
 * Connects this module's layouts to their data-binding classes. A layout id is turned into a small
 * index, the view's tag is checked against the tag that layout expects, and the matching binding
 * implementation is built. collectDependencies adds the mappers of other modules, getLayoutId
 * turns a tag back into a layout id, and convertBrIdToString names binding variable ids. All
 * lookup tables are static, filled once in static initializers and only read afterwards.
 */
package com.fendanix.android.common.intro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import intro.binding.IntroBindingImpl;
import intro.binding.SummaryBindingImpl;

import resources.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so the real indices start at 1 and a 0 means
     * the layout does not belong to this module.
     */
    private static final SparseIntArray layoutIdIndex = new SparseIntArray(2);

    static {
        layoutIdIndex.put(LayoutIds.INTRO_ACTIVITY, 1);
        layoutIdIndex.put(LayoutIds.INTRO_FRAGMENT, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mapper = new ArrayList<>(2);
        mapper.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mapper.add(new com.fendanix.android.utils.DataBinderMapperImpl());
        return mapper;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For a layout id not put above, get returns 0, the check below fails and the method
        // returns null so another mapper can handle it.
        int id = layoutIdIndex.get(layoutId);
        if (id > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (id) {
                case 1: {
                    // The tag must match exactly: a view tagged "layout/intro_fragment_0" passed
                    // with INTRO_ACTIVITY throws IllegalArgumentException instead of returning
                    // null.
                    if ("layout/intro_activity_0".equals(tag)) {
                        return new IntroBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for intro_activity is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/intro_fragment_0".equals(tag)) {
                        return new SummaryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for intro_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array gives null. Otherwise a known layout id only checks that the first
        // view has a tag, and every path returns null because no case here builds a binding from
        // several views.
        if (views == null || views.length == 0) {
            return null;
        }
        int id = layoutIdIndex.get(layoutId);
        if (id > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag is not in the table, so it gives 0, the same result as a null tag.
        Integer tmpVal = LayoutIdHolder.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Nested holder class, so the tag table is built only when getLayoutId first uses it (Java
     * initializes a class lazily).
     */
    private static class LayoutIdHolder {
        final static HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

        static {
            tagToLayoutId.put("layout/intro_activity_0", LayoutIds.INTRO_ACTIVITY);
            tagToLayoutId.put("layout/intro_fragment_0", LayoutIds.INTRO_FRAGMENT);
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
        /**
         * Only ids 0 and 22 have names; a lookup for any other id returns null.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(22, "viewState");
        }
    }
}
