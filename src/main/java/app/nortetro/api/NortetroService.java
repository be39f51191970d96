/*
 * Retrofit service whose RxJava Observables play once, play through the multi-play path, and fetch
 * the fee for each kind of play.
 */
package app.nortetro.api;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;

public interface NortetroService {

    @POST("snaptastics/play")
    rx.Observable<PlayResponse> play();

    @POST("snaptastics/multi-play/10")
    rx.Observable<List<PlayResult>> playMultiple();

    @GET("snaptastics/fee")
    rx.Observable<Fee> fetchFee();

    @GET("snaptastics/multi-fee/10")
    rx.Observable<Fee> fetchMultiFee();
}
