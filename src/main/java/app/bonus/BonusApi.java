/*
 * Retrofit endpoints for the dashboard banners and the per-kind bonus counts, each returned as an
 * Observable.
 */
package app.bonus;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface BonusApi {

    @GET("bonuses/banners")
    Observable<List<Banner>> banners();

    @GET("bonuses/availability")
    Observable<BonusAvailability> availability();
}
