/*
 * Turns one route template into a regular expression, then uses it to test incoming URLs and pull
 * out placeholder values. Only scheme, host and path are compared, via buildUrl, so query strings
 * play no part here. Each "{name}" in the template, seen in its %7B...%7D encoded form, becomes
 * one capturing group. The names are kept in order of appearance, so the n-th name pairs with
 * group n.
 */
package com.fendanix.android.ui.deeplink;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class DeepLinkEntry {
  private final Pattern pattern;
  public final Handler2 handler;

  private final Set<String> placeholders;

  public static interface Handler2 {
    void launch(Activity activity, Bundle bundle);
  }

  DeepLinkEntry(String url, Handler2 handler) {
    this.handler = handler;
    JobRequestBuilder builder = JobRequestBuilder.parse(url);
    url = buildUrl(builder);
    placeholders = extractPlaceholders(builder);
    // Each encoded "{name}" placeholder becomes a capturing group.
    url = url.replaceAll("%7B((" + "[a-zA-Z][a-zA-Z0-9_-]*))%7D", "([a-zA-Z0-9_#!+%~,\\-\\.\\$]*)");
    pattern = Pattern.compile(url + "$");
  }

  private static Set<String> extractPlaceholders(JobRequestBuilder builder) {
    Pattern pattern = Pattern.compile("%7B((" + "[a-zA-Z][a-zA-Z0-9_-]*))%7D");
    Matcher matcher = pattern.matcher(builder.host() + builder.path());
    Set<String> placeholders = new LinkedHashSet<>();
    while (matcher.find()) {
      placeholders.add(matcher.group(1));
    }
    return placeholders;
  }

  /**
   * E.g. template "survey/{surveyId}" against a URL ending in "survey/42" gives {surveyId=42}; a
   * URL that does not fully match, or a blank group, adds no entry, so the map can be empty.
   */
  Map<String, String> extractParams(String url) {
    Iterator<String> iterator = placeholders.iterator();
    Map<String, String> params = new HashMap<>(placeholders.size());
    JobRequestBuilder builder = JobRequestBuilder.parse(url);
    url = buildUrl(builder);
    Matcher matcher = pattern.matcher(url);
    if (matcher.matches()) {
      int i = 1;
      while (iterator.hasNext()) {
        String key = iterator.next();
        String matchedValue = matcher.group(i++);
        if (matchedValue != null && !"".equals(matchedValue.trim())) {
          params.put(key, matchedValue);
        }
      }
    }
    return params;
  }

  private static String pathOf(JobRequestBuilder builder) {
    return builder.path();
  }

  private String buildUrl(JobRequestBuilder builder) {
    return builder.scheme() + "://" + builder.host() + pathOf(builder);
  }

  /**
   * Uses find, not matches, so with the trailing "$" the pattern must match at the end of the
   * rebuilt URL but need not start at its beginning; returns false when parse yields null.
   */
  boolean matches(String url) {
    JobRequestBuilder builder = JobRequestBuilder.parse(url);
    return builder != null && pattern.matcher(buildUrl(builder)).find();
  }
}
