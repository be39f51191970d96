/*
 * Binds a countdown screen layout to a CountDownViewModel. The title, subtitle and both button
 * labels come from resource ids in the model, the input field is two-way bound to the model's
 * observable text, and the secondary button's enabled state follows one model property. Observers
 * on the model and on its text field set bits in mDirtyFlags. executeBindings re-reads only what
 * those bits call for, then runs the included toolbar binding. Edits in the input field flow back
 * through textChangeCallback into the model's text field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.R;
import com.fendanix.android.ui.widget.relativetimetextview.RelativeTimeTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.AbstractToolbarProgressBinding;
import app.viewmodel.CountDownViewModel;

public class CountDownBinding extends RelativeTimeBinding {

    /**
     * Slot 0, the root, includes the toolbar layout into slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Only slots 7 and 8 are found by view id; slots 1 to 5 come from binding tags in the layout.
     */
    private static final SparseIntArray VIEW_IDS;

    // Writes the edited input text back into the view model
    private androidx.databinding.InverseBindingListener textChangeCallback
            = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Installed as the text watcher's listener only when bit 0x8 is set. Each edit reads
            // the field's current text and is dropped if there is no view model or no text field.
            // Setting the field then notifies onChangeText, which marks bit 0x1 for a rebind.
            String text = TextViewBindingAdapter.getTextString(inputText);
            CountDownViewModel viewModel = CountDownBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelTextJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                androidx.databinding.ObservableField<String> viewModelText = null;
                viewModelText = viewModel.text;

                viewModelTextJavaLangObjectNull = (viewModelText) != (null);
                if (viewModelTextJavaLangObjectNull) {
                    viewModelText.set(text);
                }
            }
        }
    };

    /**
     * All bits start set, so the first executeBindings() pass applies every binding, including the text watcher.
     */
    private long mDirtyFlags = -1L;

    private final AbstractToolbarProgressBinding toolbarBinding;

    private final LinearLayout container2;

    public CountDownBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 9-entry array from the view tree using INCLUDES and VIEW_IDS; the
        // private constructor then reads it by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0, new String[] {"toolbar_actionbar"}, new int[] {6}, new int[] {
                        R.layout.toolbar_actionbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.count_down_container, 7);
        VIEW_IDS.put(R.id.count_down, 8);
    }

    private CountDownBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 for the view model's text field and slot 1 for the
        // view model itself.
        super(bindingComponent, root, 2
                , (RelativeTimeTextView) bindings[8]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[2]
                , (EditText) bindings[3]
                , (Button) bindings[5]
                , (TextView) bindings[1]
                , (Button) bindings[4]
                );
        // Clears the binding tags of the tagged views once they have been mapped.
        this.titleText.setTag(null);
        this.inputText.setTag(null);
        this.toolbarBinding = (AbstractToolbarProgressBinding) bindings[6];
        setContainedBinding(this.toolbarBinding);
        this.container2 = (LinearLayout) bindings[0];
        this.container2.setTag(null);
        this.resend.setTag(null);
        this.subtitleText.setTag(null);
        this.verify.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock first; the toolbar binding is asked only when no
        // own bit is set.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the invalidate-all bit (0x8). It is the only bit that installs the text watcher
            // in executeBindings().
            this.mDirtyFlags = 8;
        }
        // The included toolbar is invalidated too, so one pass refreshes both.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 17 is the view model; any other id is rejected with false.
        switch (variableId) {
            case 17 : {
                setViewModel((CountDownViewModel) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CountDownViewModel viewModel) {
        // Bit 0x2 makes the next executeBindings() re-read the resource ids, the text and the secondary button's
        // enabled state.
        updateRegistration(1, viewModel);
        // The updateRegistration call just above attaches an observer to the new model on local
        // field 1, so the model's property changes reach onChangeViewModel.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 17 changed, then schedules a pass.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model's text field and 1 is the model; fieldId says which property
        // changed.
        switch (localFieldId) {
            case 0 :
                return onChangeText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((CountDownViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeText(androidx.databinding.ObservableField<String> text, int fieldId) {
        // A notification with field id 0 from the text field marks bit 0x1, which re-reads the
        // text and sets it on the input field.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(CountDownViewModel viewModel, int fieldId) {
        // Field id 0 is a change of the whole model and marks bit 0x2, which refreshes every
        // model-based view; id 16 marks only 0x4, which refreshes just the secondary button's
        // enabled state.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. Changes that arrive while executeBindings() runs set
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Defaults used when the view model is null: resource ids of 0, null text and a disabled
        // secondary button.
        int viewModelTitleRes = 0;
        int viewModelSubtitleRes = 0;
        int viewModelSecondaryButtonTextRes = 0;
        int viewModelPrimaryButtonTextRes = 0;
        boolean viewModelSecondaryButtonEnabled = false;
        CountDownViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<String> viewModelText = null;
        java.lang.String viewModelTextGet = null;

        // The masks combine flags: 0xb is text, model or all; 0xa is model or all; 0xe is model,
        // property 16 or all. For example, a change to property 16 sets only 0x4, so only the 0xe
        // branch runs and only the enabled state is re-read and set.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.text;
                    }
                    // Re-registers local field 0 on the current text field, dropping the observer
                    // on any previous one; a null model registers null, and text updates stop.
                    updateRegistration(0, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.text.get()
                        viewModelTextGet = viewModelText.get();
                    }
            }

            if (((dirtyFlags & 0xaL) != 0)
                    && (viewModel != null)) {
                // read viewModel.titleRes
                viewModelTitleRes = viewModel.titleRes;
                // read viewModel.subtitleRes
                viewModelSubtitleRes = viewModel.subtitleRes;
                // read viewModel.secondaryButtonTextRes
                viewModelSecondaryButtonTextRes = viewModel.secondaryButtonTextRes;
                // read viewModel.primaryButtonTextRes
                viewModelPrimaryButtonTextRes = viewModel.primaryButtonTextRes;
            }
            if (((dirtyFlags & 0xeL) != 0)
                    && (viewModel != null)) {
                // read viewModel.isSecondaryButtonEnabled()
                viewModelSecondaryButtonEnabled = viewModel.isSecondaryButtonEnabled();
            }
        }
        // resend gets the primary label through setTextRes, so that label is HTML-parsed; the
        // other views set their resource ids directly.
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleText.setText(viewModelTitleRes);
            BindingUtils.setTextRes(this.resend, viewModelPrimaryButtonTextRes);
            this.subtitleText.setText(viewModelSubtitleRes);
            this.verify.setText(viewModelSecondaryButtonTextRes);
        }

        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.inputText, viewModelTextGet);
        }
        // Only the invalidate-all bit installs the watcher, so it is set on the first pass and
        // after each invalidateAll, not on every text change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, textChangeCallback);
        }
        if ((dirtyFlags & 0xeL) != 0)

        {
                this.verify.setEnabled(viewModelSecondaryButtonEnabled);
        }
        // The toolbar binding runs last, after this layout's own views have been updated.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel property 16
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
