package userpanel;

import androidx.appcompat.app.AppCompatActivity;

import app.di.ActivityInjector;

/**
 * The logged-in user's graph, built per user-panel URL. builder() creates the per-activity
 * injector.
 */
public interface UserPanelComponent extends UserPanelProvider {

    ActivityInjectorFactory builder();

    interface ActivityInjectorFactory {
        ActivityInjector create(AppCompatActivity activity);
    }

    interface Factory {
        UserPanelComponent create(String url);
    }
}
