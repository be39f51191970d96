/*
 * Holds one HTTP request: method, URL, headers, a string-keyed body map and an optional JSON
 * payload, kept in package-visible fields. Null header or body maps become empty HashMaps, so
 * later puts such as enableGzip never meet null.
 */
package app.nortetro.logging;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    String method;
    String url;
    String payload;
    Map<String, String> headers;
    Map<String, String> body;
    boolean gzipped = true;

    public HttpRequest(String method, String url,
                       Map<String, String> headers,
                       Map<String, String> body) {
        this.method = method;
        this.url = url;
        // The caller's map is stored by reference, so header changes made here are visible through
        // the map the caller passed.
        this.headers = headers == null ? new HashMap<>() : headers;
        this.body = body == null ? new HashMap<>() : body;
    }

    public HttpRequest(String method, String url,
                       Map<String, String> headers,
                       Map<String, String> body,
                       String jsonPayload) {
        this(method, url, headers, body);
        this.payload = jsonPayload;
    }

    public String getUrl() {
        return this.url;
    }

    public void enableGzip() {
        // Only adds this header to the headers map; the gzipped flag is left as it is.
        headers.put("content-encoding", "gzip");
    }

    public void setGzipped(boolean gzipped) {
        this.gzipped = gzipped;
    }
}
