package cashback;

import http.GET;
import http.Headers;
import http.Query;

import model.Release;
import rx.Observable;

public interface ReleasesApi {

    /**
     * Platform is fixed in the URL and only the version varies; the call is sent with a
     * No-Authentication header.
     */
    @GET("releases?platform=android")
    @Headers("No-Authentication: true")
    Observable<Release> getReleases(@Query("version") String versionName);

}
