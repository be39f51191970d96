/*
 * Abstract data-binding base for a verification screen. It holds twelve view references: seven
 * buttons, two LinearLayouts and three CardViews. It also holds three VerificationState view
 * models, each with its own abstract setter. Subclasses implement the setters and bind each model
 * to its part of the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.ui.verification.VerificationActivity;

public abstract class VerificationBinding extends ViewDataBinding {

    public final Button firstButton;

    public final Button secondButton;

    public final LinearLayout firstLayout;

    public final Button thirdButton;

    public final Button fourthButton;

    public final CardView firstCard;

    public final CardView secondCard;

    public final CardView thirdCard;

    public final LinearLayout secondLayout;

    public final Button fifthButton;

    public final Button sixthButton;

    public final Button seventhButton;
    /**
     * Three separate models of the same type, each set by its own setter. Each is null until that
     * setter is called.
     */
    protected VerificationActivity.VerificationState firstViewModel;
    protected VerificationActivity.VerificationState secondViewModel;
    protected VerificationActivity.VerificationState thirdViewModel;

    protected VerificationBinding(Object bindingComponent, View root, int localFieldCount
            , Button firstButton
            , Button secondButton
            , LinearLayout firstLayout
            , Button thirdButton
            , Button fourthButton
            , CardView firstCard
            , CardView secondCard
            , CardView thirdCard
            , LinearLayout secondLayout
            , Button fifthButton
            , Button sixthButton
            , Button seventhButton
    ) {
        // All twelve references are assigned once after the superclass stores the component, root
        // and observed-field count.
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstLayout = firstLayout;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.secondLayout = secondLayout;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
    }

    public abstract void setFirstViewModel(VerificationActivity.VerificationState viewModel);

    public abstract void setSecondViewModel(VerificationActivity.VerificationState viewModel);

    public abstract void setThirdViewModel(VerificationActivity.VerificationState viewModel);

}
