/*
 * Maps two bank-profile layouts to their data binding classes for the Android data binding
 * framework. A layout resource id is first turned into a local constant through layoutIds, then
 * the root view's tag is checked against the tag expected for that layout before a binding is
 * built. getLayoutId does the reverse lookup from tag to resource id, and convertBrIdToString
 * turns variable ids into names. collectDependencies returns mappers for other modules.
 */
package fendanix.common.profile.bank;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.form.AddressFormBinding;
import app.form.ProgressFormBindingImpl;

import resources.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * means the layout is not one of these.
     */
    private static final int LAYOUT_PROFILEEDITBANKEXTENDED = 1;

    private static final int LAYOUT_PROFILEEDITBANKSIMPLE = 2;

    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(LayoutIds.profile_edit_bank_extended, LAYOUT_PROFILEEDITBANKEXTENDED);
        layoutIds.put(LayoutIds.profile_edit_bank_simple, LAYOUT_PROFILEEDITBANKSIMPLE);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The framework also consults these mappers for layouts this class does not know.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fendanix.android.utils.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layout id gives 0 here, so the method falls through and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_PROFILEEDITBANKEXTENDED: {
                    // A known layout whose tag does not match throws instead of returning null, so
                    // a mismatch between layout and tag shows up as an exception.
                    if ("layout/profile_edit_bank_extended_0".equals(tag)) {
                        return new AddressFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_edit_bank_extended is invalid. Received: " + tag);
                }
                case LAYOUT_PROFILEEDITBANKSIMPLE: {
                    if ("layout/profile_edit_bank_simple_0".equals(tag)) {
                        return new ProgressFormBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_edit_bank_simple is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup; for a known layout, the first view
        // must still carry a tag.
        if (views == null || views.length == 0) {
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
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unknown tags map to 0, the same value used for a null tag; the tag
        // "layout/profile_edit_bank_simple_0" gives LayoutIds.profile_edit_bank_simple.
        Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Keeping the map in a nested class means it is built when getLayoutId first reads it, not
     * when the mapper class is loaded.
     */
    private static class LayoutIdLookup {

        static final HashMap<String, Integer> layoutIdMap = new HashMap<>(2);

        static {
            layoutIdMap.put("layout/profile_edit_bank_extended_0", LayoutIds.profile_edit_bank_extended);
            layoutIdMap.put("layout/profile_edit_bank_simple_0", LayoutIds.profile_edit_bank_simple);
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
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            sKeys.put(0, "_all");
            sKeys.put(11, "viewModel");
            sKeys.put(13, "state");
            sKeys.put(16, "enabled");
        }
    }
}
