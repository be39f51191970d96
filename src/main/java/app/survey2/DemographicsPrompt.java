/*
 * Describes a demographics prompt with five resource ids (icon, title, title color, description
 * and button text) and a delay read from the helper's demographics status. Each factory method
 * returns an anonymous subclass. The two differ in their resources and in which status entry,
 * basic or essential, supplies the delay.
 */
package app.survey2;

import com.fendanix.android.R;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import java.io.Serializable;

public abstract class DemographicsPrompt implements Serializable {
    public final int iconRes;
    public final int titleRes;
    public final int colorRes;
    public final int descriptionRes;
    public final int buttonRes;

    /**
     * Package-private, so new prompt kinds can only be defined inside this package.
     */
    DemographicsPrompt(int iconRes, int titleRes, int colorRes, int descriptionRes, int buttonRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.colorRes = colorRes;
        this.descriptionRes = descriptionRes;
        this.buttonRes = buttonRes;
    }

    public abstract long getPromptDelay(DemographicsHelper helper);

    public static DemographicsPrompt basicPrompt() {
        return new DemographicsPrompt(R.drawable.demographics_basic, R.string.demographics_basic_dialog_title, R.color.demographics_basic_title, R.string.demographics_basic_dialog_text, R.string.demographics_basic_dialog_button) {
            @Override
            public long getPromptDelay(DemographicsHelper helper) {
                // Returns the id of the basic entry, read fresh from the helper on each call. The
                // helper and its status must be non-null.
                return helper.getDemographicsStatus().basic.id;
            }
        };
    }

    public static DemographicsPrompt essentialPrompt() {
        // Uses the platform's android.R.string.ok for the button instead of an app string.
        return new DemographicsPrompt(R.drawable.demographics_essential, R.string.demographics_force_essential_title, R.color.demographics_essential_title, R.string.demographics_force_essential_description, android.R.string.ok) {
            @Override
            public long getPromptDelay(DemographicsHelper helper) {
                return helper.getDemographicsStatus().essential.id;
            }
        };
    }
}
