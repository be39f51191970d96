/*
 * Lists what a login-scoped component exposes: version, auth and update services, plus the
 * Retrofit AuthApi. It also injects the forgot-password activity and the splash view. Its Builder
 * makes a component from one String.
 */
package app.inject.login;

import com.fendanix.android.cashback.data.network.auth.AuthApi;
import com.fendanix.android.cashback.data.network.auth.AuthRepository;
import com.fendanix.android.ui.initial.SplashView;
import com.fendanix.android.ui.login.ForgotPasswordActivity;

import app.update.UpdateStore;
import app.update.VersionSource;

public interface LoginComponent {
    VersionSource getSessionService();
    AuthRepository authRepository();
    UpdateStore getAccountService();
    AuthApi getAuthApi();

    void inject(ForgotPasswordActivity activity);
    void inject(SplashView splashView);

    interface Builder {
        LoginComponent create(String session);
    }
}
