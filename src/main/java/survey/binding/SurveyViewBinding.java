/*
 * Abstract data-binding base for the survey_view layout. It holds seven required views and the
 * UiState view model, which a subclass applies through setViewModel. Its static helpers attach a
 * binding to an existing root view.
 */
package survey.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.SurveyFragment.UiState;
import app.ui.ids.LayoutRes;

public abstract class SurveyViewBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView answerInput;
    @NonNull
    public final FrameLayout footerFrame;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final ImageView pictureImage;
    @NonNull
    public final RecyclerView choicesList;
    @NonNull
    public final Button submitButton;
    // variables
    protected UiState mViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass dispatches on in
     * onFieldChange.
     */
    protected SurveyViewBinding(Object bindingComponent, View root, int localFieldCount, Button secondaryButton, TextView answerInput, FrameLayout footerFrame, Button primaryButton, ImageView pictureImage, RecyclerView choicesList, Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.secondaryButton = secondaryButton;
        this.answerInput = answerInput;
        this.footerFrame = footerFrame;
        this.primaryButton = primaryButton;
        this.pictureImage = pictureImage;
        this.choicesList = choicesList;
        this.submitButton = submitButton;
    }
    /**
     * SurveyToggleBindingImpl stores the model in mViewModel and marks it dirty before requesting
     * a rebind.
     */
    public abstract void setViewModel(@Nullable UiState ViewModel);

    /**
     * This does not inflate anything: it binds root, which must already hold the survey_view
     * layout, using the default binding component.
     */
    @NonNull
    public static SurveyViewBinding inflate(@NonNull View root) {

        return inflateWithComponent(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SurveyViewBinding inflateWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind picks the binding class by layout id; the cast fails if survey_view
        // maps to a class that is not a SurveyViewBinding.
        return (SurveyViewBinding) ViewDataBinding.bind(bindingComponent, root, LayoutRes.survey_view);
    }
}
