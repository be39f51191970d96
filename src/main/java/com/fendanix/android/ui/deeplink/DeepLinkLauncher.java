/*
 * Route handler that opens one screen: it builds an Intent from the given factory for the calling
 * activity, copies the link's Bundle into its extras and starts it.
 */
package com.fendanix.android.ui.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import rx.functions.Func1;

public class DeepLinkLauncher implements DeepLinkEntry.Handler2 {
  private final Func1<Activity, Intent> intentFactory;

  @Override public void launch(Activity activity, Bundle params) {
    Intent intent = intentFactory.call(activity);
    intent.putExtras(params);
    activity.startActivity(intent);
  }

  DeepLinkLauncher(Func1<Activity, Intent> intentFactory) {
    this.intentFactory = intentFactory;
  }
}
