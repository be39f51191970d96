/*
 * Picasso downloader that passes requests to an OkHttp3Downloader after marking each one with
 * No-Authentication and No-Http-Logging headers set to true.
 */
package app.helpers;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.OkHttp3Downloader;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class NoAuthDownloader implements Downloader {
    private final OkHttp3Downloader downloader;

    public NoAuthDownloader(OkHttpClient okHttpClient) {
        downloader = new OkHttp3Downloader(okHttpClient);
    }

    @Override
    public Response load(Request request) throws IOException {
        // header() replaces any existing value under these names. How the headers are acted upon
        // depends on the OkHttpClient that was passed in.
        final Request requestWithoutAuthentication = request.newBuilder()
                .header("No-Authentication", "true")
                .header("No-Http-Logging", "true")
                .build();
        return downloader.load(requestWithoutAuthentication);
    }

    @Override
    public void shutdown() {
        downloader.shutdown();
    }
}
