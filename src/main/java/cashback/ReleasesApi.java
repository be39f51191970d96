/*
 * Single Retrofit call that sends the app's version name as the version query on the android
 * releases path, adds a No-Authentication: true header, and reads back a VersionInfo.
 */
package cashback;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import app.model.VersionInfo;
import rx.Observable;

public interface ReleasesApi {

    @GET("releases?platform=android")
    @Headers("No-Authentication: true")
    Observable<VersionInfo> getReleases(@Query("version") String versionName);

}
