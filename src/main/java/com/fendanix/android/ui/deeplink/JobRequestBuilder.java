/*
 * parse splits the text into scheme, authority, path and query by fixed separators, rejects a
 * malformed scheme, drops the fragment and any user info, and lowercases scheme and host. The path
 * is turned into its encoded form byte by byte. The query becomes an ordered map from each decoded
 * name to all its decoded values. Instances come only from parse and hand out read-only views.
 */
package com.fendanix.android.ui.deeplink;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A parsed deep-link URI. Unlike an HTTP URL parser it takes any scheme ("receiptapp://" as well as
 * "https://"). The path keeps its encoded form, with characters such as '{' and '}' percent-encoded,
 * so route templates and incoming links are compared in the same form.
 */
final class JobRequestBuilder {
  /**
   * Characters kept as they are in a path. '%' is among them, so an escape already in the link
   * passes through unchanged, while '{' becomes %7B.
   */
  private static final String PATH_ALLOWED =
      "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-._~!$&'()*+,;=:@/%";

  private final String scheme;
  private final String host;
  private final String path;
  private final Map<String, List<String>> query;

  private JobRequestBuilder(String scheme, String host, String path, Map<String, List<String>> query) {
    this.scheme = scheme;
    this.host = host;
    this.path = path;
    this.query = query;
  }

  /**
   * Returns null when the text is not of the form scheme://host[/path][?query][#fragment].
   */
  static JobRequestBuilder parse(String url) {
    if (url == null) {
      return null;
    }
    url = url.trim();
    int schemeEnd = url.indexOf("://");
    // -1 means there is no separator and 0 means the scheme is empty; either way the text is
    // rejected.
    if (schemeEnd <= 0) {
      return null;
    }
    String scheme = url.substring(0, schemeEnd);
    if (!Character.isLetter(scheme.charAt(0))) {
      return null;
    }
    for (int i = 0; i < scheme.length(); i++) {
      char c = scheme.charAt(i);
      if (!Character.isLetterOrDigit(c) && c != '+' && c != '-' && c != '.') {
        return null;
      }
    }
    String rest = url.substring(schemeEnd + 3);
    // The fragment is cut first, so a '?' inside it is never taken as the start of the query.
    int fragment = rest.indexOf('#');
    if (fragment >= 0) {
      rest = rest.substring(0, fragment);
    }
    String queryText = null;
    int queryStart = rest.indexOf('?');
    if (queryStart >= 0) {
      queryText = rest.substring(queryStart + 1);
      rest = rest.substring(0, queryStart);
    }
    int pathStart = rest.indexOf('/');
    String authority = pathStart >= 0 ? rest.substring(0, pathStart) : rest;
    String path = pathStart >= 0 ? rest.substring(pathStart) : "/";
    // Everything up to the last '@' is user info; the port, if any, stays in the host.
    int userInfoEnd = authority.lastIndexOf('@');
    if (userInfoEnd >= 0) {
      authority = authority.substring(userInfoEnd + 1);
    }
    return new JobRequestBuilder(scheme.toLowerCase(Locale.US), authority.toLowerCase(Locale.US),
        encodePath(path), parseQuery(queryText));
  }

  /**
   * Works on the UTF-8 bytes, so a non-ASCII character becomes one escape per byte: "é" gives
   * "%C3%A9", and a space gives "%20".
   */
  private static String encodePath(String path) {
    StringBuilder out = new StringBuilder(path.length());
    byte[] bytes;
    try {
      bytes = path.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new AssertionError(e);
    }
    for (byte b : bytes) {
      char c = (char) (b & 0xff);
      if (c < 0x80 && PATH_ALLOWED.indexOf(c) >= 0) {
        out.append(c);
      } else {
        // b & 0xff turns the signed byte into 0..255 for the two hex digits.
        out.append('%').append(String.format(Locale.US, "%02X", b & 0xff));
      }
    }
    return out.toString();
  }

  /**
   * Example: "a=1&a=2&b&=x" gives a -> [1, 2], b -> [null] and "" -> [x], in first-seen order.
   * Empty pairs from "&&" are skipped.
   */
  private static Map<String, List<String>> parseQuery(String queryText) {
    Map<String, List<String>> result = new LinkedHashMap<>();
    if (queryText == null || queryText.isEmpty()) {
      return result;
    }
    for (String pair : queryText.split("&")) {
      if (pair.isEmpty()) {
        continue;
      }
      int eq = pair.indexOf('=');
      String name = decode(eq >= 0 ? pair.substring(0, eq) : pair);
      String value = eq >= 0 ? decode(pair.substring(eq + 1)) : null;
      List<String> values = result.get(name);
      if (values == null) {
        values = new ArrayList<>();
        result.put(name, values);
      }
      values.add(value);
    }
    return result;
  }

  /**
   * URLDecoder turns '+' into a space. A malformed escape such as "%zz" throws, and then the text
   * is kept as given.
   */
  private static String decode(String text) {
    try {
      return URLDecoder.decode(text, "UTF-8");
    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
      return text;
    }
  }

  String scheme() {
    return scheme;
  }

  String host() {
    return host;
  }

  /**
   * The encoded path, starting with '/'.
   */
  String path() {
    return path;
  }

  Set<String> queryNames() {
    return Collections.unmodifiableSet(query.keySet());
  }

  /**
   * The values given for the name, in order; a name given without '=' has a null value.
   */
  List<String> queryValues(String name) {
    List<String> values = query.get(name);
    // A name never given yields an empty list, not null.
    return values == null ? Collections.<String>emptyList() : Collections.unmodifiableList(values);
  }
}
