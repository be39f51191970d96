/*
 * Binds a navigation header item to a NavigationItem. The avatar gets its image from imageUrl, and
 * the name text gets a color from icon plus a bold title followed by the route. The email text
 * gets the subtitle. setViewModel, or setVariable with id 11, stores the item and sets flag 0x1,
 * while invalidateAll sets 0x2. Either flag makes executeBindings reread every field and rewrite
 * all four views. The profile container is passed to WidgetDrawerMenuHeaderBinding as a view
 * registered only by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Color2;
import app.ui.navigation.NavigationItem;
import com.fendanix.android.R;
import com.fendanix.android.ui.widget.profilepicture.CircleView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProfileItemBindingImpl extends WidgetDrawerMenuHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // profile_container has no expressions, so it is registered by id into slot 4 of the five
        // slots mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_container, 4);
    }
    // views
    private final FrameLayout container3;

    public ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (CircleView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.container3 = (FrameLayout) bindings[0];
        this.container3.setTag(null);
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the binding id of the viewModel variable
        if (11 == variableId) {
            setViewModel((NavigationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(NavigationItem viewModel) {
        // Only stores the item and flags it; the item's fields are read in executeBindings, so
        // later changes to the same item are not seen without another setViewModel or
        // invalidateAll.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavigationItem viewModel = this.mViewModel;
        String viewModelTitle = null;
        String viewModelSubtitle = null;
        String viewModelImageUrl = null;
        String viewModelRoute = null;
        Color2 viewModelIcon = null;
        String stringViewModelTitleviewModelRoute = null;

        // Both flags share mask 0x3, so a new item and a full invalidate do the same work.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves every read null, but the title string below is still built, and
            // Java concatenation writes null as the text null: a null item yields <b>null</b> -
            // null, while title Home with route home gives <b>Home</b> - home.
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.title;
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.subtitle;
                // read viewModel.icon
                viewModelIcon = viewModel.icon;
                // read viewModel.imageUrl
                viewModelImageUrl = viewModel.imageUrl;
                // read viewModel.route
                viewModelRoute = viewModel.route;
            }

                // read ("<b>") + (viewModel.title)
                stringViewModelTitleviewModelRoute = ("<b>") + (viewModelTitle);
                // read (("<b>") + (viewModel.title)) + ("</b> - ")
                stringViewModelTitleviewModelRoute = (stringViewModelTitleviewModelRoute) + ("</b> - ");
                // read ((("<b>") + (viewModel.title)) + ("</b> - ")) + (viewModel.route)
                stringViewModelTitleviewModelRoute = (stringViewModelTitleviewModelRoute) + (viewModelRoute);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CircleView.setUrlOn(this.avatar, viewModelImageUrl);
            // The color comes from the icon field through BindingUtils.getColorOrDefault, which
            // receives null when there is no item.
            this.nameText.setTextColor(BindingUtils.getColorOrDefault(viewModelIcon));
            // The bold tags are part of the string passed to BindingUtils.setTextString; how they
            // render depends on that helper.
            BindingUtils.setTextString(this.nameText, stringViewModelTitleviewModelRoute);
            TextViewBindingAdapter.setText(this.emailText, viewModelSubtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
