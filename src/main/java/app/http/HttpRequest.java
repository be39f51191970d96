/*
 * Minimal blocking GET client over HttpsURLConnection. The constructor fixes the URL and query
 * parameters, and addHeader collects headers. execute then encodes the parameters onto the URL,
 * sends the request, and reads the whole body as UTF-8 text, returning it with the status code.
 * All network I/O happens on the calling thread.
 */
package app.http;

import app.crash.Logger2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpRequest {

    private final String url;
    private final Map<String, String> params;
    /**
     * Filled by addHeader. Only headers added before execute are sent, and a repeated key keeps
     * the last value.
     */
    private final Map<String, String> headers;

    public HttpRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        headers = new HashMap<>();
    }

    /**
     * Joins entries as key=value separated by '&'. Only values are URL-encoded as UTF-8, and a
     * null value becomes empty, so {q: "a b", r: null} gives q=a+b&r= in the map's iteration
     * order.
     */
    private String buildQuery(Map<String, String> query) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();

        Iterator<Map.Entry<String, String>> iterator = query.entrySet().iterator();
        if (!iterator.hasNext()) {
            return "";
        }
        Map.Entry<String, String> first = iterator.next();

        result.append(first.getKey()).append("=").append(first.getValue() != null ? URLEncoder.encode(first.getValue(), "UTF-8") : "");

        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            result.append("&").append(next.getKey()).append("=").append(next.getValue() != null ? URLEncoder.encode(next.getValue(), "UTF-8") : "");
        }

        return result.toString();
    }

    private String appendQuery(String url, Map<String, String> params) throws UnsupportedEncodingException {
        String queries = buildQuery(params);
        if (queries.isEmpty()) {
            return url;
        } else if (url.contains("?")) {
            // Extends an existing query: "path?a=1" with "b=2" gives "path?a=1&b=2", and
            // "path?a=1&" also gives "path?a=1&b=2" without a doubled '&'. An empty query returns
            // the URL unchanged.
            return url + (!url.endsWith("&") ? "&" + queries : queries);
        } else {
            return url + "?" + queries;
        }
    }

    private String readStream(InputStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        char[] buffer = new char[8192];
        StringBuilder result = new StringBuilder();

        int read;
        while ((read = reader.read(buffer)) != -1) {
            result.append(buffer, 0, read);
        }

        return result.toString();
    }

    public HttpResponse execute() throws IOException {
        HttpsURLConnection connection = null;
        InputStream stream = null;
        int responseCode;
        String content = null;

        try {
            String requestPath = appendQuery(url, params);
            Logger2.getLogger().info("GET Request URL: " + requestPath);

            // The cast requires an https URL; a plain http URL yields a connection of another type
            // and a ClassCastException.
            connection = (HttpsURLConnection) new URL(requestPath).openConnection();

            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");

            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }

            connection.connect();

            responseCode = connection.getResponseCode();
            // For error status codes getInputStream throws an IOException, so those responses
            // propagate as exceptions rather than as an HttpResponse.
            stream = connection.getInputStream();

            if (stream != null) {
                content = readStream(stream);
            }
        } finally {
            // Cleanup runs whether reading succeeded or threw: the stream is closed first, then
            // the connection is released.
            if (stream != null) {
                stream.close();
            }

            if (connection != null) {
                connection.disconnect();
            }
        }

        return new HttpResponse(responseCode, content);
    }

    public HttpRequest addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }
}
