/*
 * Refreshes the demographic survey status. updateDemographics asks UserApi for the status and
 * saves each emitted value with demographicsStatus on UserPrefs. Only completion or failure is
 * exposed, as a Completable. The saver is a local Kotlin-style function object that reaches the
 * private prefs through the static getPrefs accessor.
 */
package cashback;

import com.fendanix.android.cashback.data.prefs.UserPrefs;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import rx.Completable;
import rx.Observable;
import app.user.data.UserApi;

public final class ProfileRepository {

    private final UserPrefs prefs;
    private final UserApi profileApi;


    public ProfileRepository(UserPrefs userPrefs, UserApi profileApi) {
        Intrinsics.checkNotNullParameter(userPrefs, "userPrefs");
        Intrinsics.checkNotNullParameter(profileApi, "profileApi");
        this.prefs = userPrefs;
        this.profileApi = profileApi;
    }

    /**
     * Static accessor that lets the local DemographicsSaver class reach the private prefs field.
     */
    public static final UserPrefs getPrefs(ProfileRepository repository) {
        return repository.prefs;
    }

    /**
     * Null-checks the function, then calls it and discards its Unit result.
     */
    private static final void invokeConsumer(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    public final Completable updateDemographics() {
        Observable<UserApi.DemographicSurveys> observable = this.profileApi.getDemographicSurveyStatus();
        final class DemographicsSaver extends Lambda implements Function1 {
            DemographicsSaver() {
                super(1);
            }

            public final void accept(UserApi.DemographicSurveys status) {
                ProfileRepository.getPrefs(ProfileRepository.this).demographicsStatus(status);
            }

            @Override
            public Object invoke(Object p0) {
                accept((UserApi.DemographicSurveys) p0);
                return Unit.INSTANCE;
            }
        }
        final Function1 consumer = new DemographicsSaver();
        // toCompletable drops the values themselves, so callers see the status only through prefs;
        // because doOnNext runs per item before completion, the save has happened by the time
        // completion is signalled.
        Completable completable = observable.doOnNext(obj -> invokeConsumer(consumer, obj)).toCompletable();
        Intrinsics.checkNotNullExpressionValue(completable, "toCompletable(...)");
        return completable;
    }

}
