/*
 * Exposes a NotificationsMenuHandler through getDependencies; the nested factory builds an
 * instance from a given AppCompatActivity.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;

import app.helpers.NotificationsMenuHandler;

public interface ActivityDependencies {
    interface ActivityDependenciesFactory {
        ActivityDependencies create(AppCompatActivity activity);
    }

    NotificationsMenuHandler getDependencies();
}
