package config;

import app.user.UserStore;

import entity.User;

import javax.inject.Inject;

import rx.Observable;

/**
 * The app-lock state that the bonus tab shows a message for: the stored user's warning flag.
 */
public final class ConfigsRepository {
    private final UserStore userStore;

    @Inject
    public ConfigsRepository(UserStore userStore) {
        this.userStore = userStore;
    }

    /** True while the signed-in user is warned; false when no user is stored. */
    public Observable<Boolean> appLockStatus() {
        return Observable.fromCallable(() -> {
            User user = userStore.getUser();
            return user != null && user.warned;
        });
    }
}
