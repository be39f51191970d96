/*
 * Combines ActivityInjector's entry points with a factory that builds a component from an
 * activity.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;

public interface ActivityComponent extends ActivityInjector {
    interface ActivityComponentFactory {
        ActivityComponent create(AppCompatActivity activity);
    }
}
