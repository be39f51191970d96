/*
 * Drives three visibility bindings from two ObservableBooleans on a UiState view model. isFull
 * decides which of primaryButton and secondaryButton shows, and canAddMore sets choicesList.
 * setViewModel and the two field observers only set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, re-reads and re-registers just the affected booleans,
 * then updates the matching views.
 */
package survey.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BindingUtils;
import app.feedback.SurveyFragment.UiState;
import app.ui.ids.BR;
import app.ui.ids.IdRes;

public class SurveyToggleBindingImpl extends SurveyViewBinding  {

    /**
     * There are no included layouts, so this binding has no nested bindings to invalidate or
     * execute.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views at slots 4 to 7: pictureImage, answerInput, submitButton and footerFrame.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 canAddMore, 0x2 isFull, 0x4 view model, 0x8 full rebind. The value is -1 until the
     * constructor's invalidateAll sets 0x8.
     */
    private long dirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.picture_image, 4);
        sViewsWithIds.put(IdRes.answer_input, 5);
        sViewsWithIds.put(IdRes.submit_button, 6);
        sViewsWithIds.put(IdRes.footer_frame, 7);
    }

    public SurveyToggleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 3 are views with binding expressions, and 4 to 7 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SurveyToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for canAddMore, 1 for isFull. Array slots 1, 2 and 3 hold
        // primaryButton, secondaryButton and choicesList.
        super(bindingComponent, root, 2
            , (Button) bindings[2]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[7]
            , (Button) bindings[1]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[3]
            , (Button) bindings[6]
            );
        this.secondaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.choicesList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, as it has no included bindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both 0xd and 0xe, so it forces both reads and all three
                // visibility writes.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanAddMore((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsFull((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Both handlers react only to BR._all, the change an ObservableBoolean reports when set. Each
     * ORs its bit and returns true so a rebind is scheduled.
     */
    private boolean onChangeViewModelCanAddMore(ObservableBoolean canAddMore, int fieldId) {

        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFull(ObservableBoolean isFull, int fieldId) {

        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable UiState ViewModel) {

        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value must be a UiState or the cast throws; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((UiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared in one locked step, so changes during the pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        UiState viewModel = mViewModel;
        // viewModel.canAddMore.get()
        boolean viewModelCanAddMoreGetValue = false;
        // viewModel.isFull.get()
        boolean viewModelIsFullGetValue = false;
        // !viewModel.isFull.get()
        boolean viewModelIsFullGetValueNot = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers a full rebind, a new view model or a canAddMore change. Re-registering
            // slot 0 follows the field now on viewModel, or drops the observer when there is none.
            if ((dirtyFlags & 0xdL) != 0) {
                    // viewModel.canAddMore
                    ObservableBoolean viewModelCanAddMore = null;

                    if (viewModel != null) {
                        // read viewModel.canAddMore
                        viewModelCanAddMore = viewModel.canAddMore;
                    }
                    updateRegistration(0, viewModelCanAddMore);

                    if (viewModelCanAddMore != null) {
                        // read viewModel.canAddMore.get()
                        viewModelCanAddMoreGetValue = viewModelCanAddMore.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // viewModel.isFull
                    ObservableBoolean viewModelIsFull = null;

                    if (viewModel != null) {
                        // read viewModel.isFull
                        viewModelIsFull = viewModel.isFull;
                    }
                    updateRegistration(1, viewModelIsFull);

                    if (viewModelIsFull != null) {
                        // read viewModel.isFull.get()
                        viewModelIsFullGetValue = viewModelIsFull.get();
                    }
                    // Example: a null viewModel leaves isFull false, so the negation is true;
                    // secondaryButton gets true while primaryButton gets false.
                    viewModelIsFullGetValueNot = !viewModelIsFullGetValue;
            }
        }
        // The two buttons always get opposite inputs, so they are switched together whenever 0xe
        // matches.
        if ((dirtyFlags & 0xeL) != 0) {

            this.secondaryButton.setVisibility(BindingUtils.toVisibility(viewModelIsFullGetValueNot));
            this.primaryButton.setVisibility(BindingUtils.toVisibility(viewModelIsFullGetValue));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // choicesList follows canAddMore; a null view model or field gives false.
            this.choicesList.setVisibility(BindingUtils.toVisibility(viewModelCanAddMoreGetValue));
        }
    }
}
