/*
 * Receives an incoming link, finds the registered route for its URL, merges the route's
 * placeholder values with the query parameters into a Bundle, and passes that Bundle to the
 * route's handler. Every path through onCreate ends in finish, so the activity never stays on
 * screen.
 */
package com.fendanix.android.ui.deeplink;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.log.Log2;

import com.fendanix.android.R;
import com.fendanix.android.app.App;

import java.util.Locale;
import java.util.Map;

public class DeepLinkActivity extends AppCompatActivity {
  DeepLinkRouter router;

  // Parameters whose key contains "id" are passed as longs when they parse as one.
  private Bundle toBundle(Map<String, String> params) {
    Bundle bundle = new Bundle();
    for (Map.Entry<String, String> entry : params.entrySet()) {
      // This is a substring test on the lowercased key, so "providerId" qualifies and so does
      // "video"; a value that does not parse stays a string and the failure is logged.
      if (entry.getKey().toLowerCase(Locale.ROOT).contains("id")) {
        try {
          bundle.putLong(entry.getKey(), Long.parseLong(entry.getValue()));
        } catch (NumberFormatException e) {
          bundle.putString(entry.getKey(), entry.getValue());
          Log2.warnThrowable(e);
        }
      } else {
        bundle.putString(entry.getKey(), entry.getValue());
      }
    }
    return bundle;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before router is read below, or router is still null.
    App.presenterFor(this).injectMembers(this);
    if (getIntent().getData() == null) {
      finish();
      return;
    }
    String url = getIntent().getData().toString();
    DeepLinkEntry result = router.findEntry(url);
    if (result != null) {
      JobRequestBuilder builder = JobRequestBuilder.parse(url);
      Map<String, String> params = result.extractParams(url);
      // Query values are written after the placeholder values, so a query parameter overrides a
      // same-named placeholder, and the last of repeated values wins; e.g. a path giving surveyId
      // 5 plus ?surveyId=7 ends with 7.
      for (String queryName : builder.queryNames()) {
        for (String queryValue : builder.queryValues(queryName)) {
          if (params.containsKey(queryName)) {
            Log2.verboseFormat("Already contains " + queryName);
          }
          params.put(queryName, queryValue);
        }
      }
      try {
        Bundle bundle = toBundle(params);
        bundle.putBoolean("is_deep_link_flag", true);
        bundle.putString("deep_link_uri", url);
        result.handler.launch(this, bundle);
      } catch (Exception e) {
        Log2.warnThrowable(e);
        Toast.makeText(this, R.string.error_message_system_or_network, Toast.LENGTH_SHORT).show();
      } finally {
        finish();
      }
    } else {
      Log2.verboseFormat("No registered entity to handle deep link: " + url);
      finish();
    }
  }
}
