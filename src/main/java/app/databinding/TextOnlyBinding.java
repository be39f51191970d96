/*
 * View binding whose root is itself a TextView: bind rejects a null view, then casts it and stores
 * the same instance as both rootView and textView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class TextOnlyBinding {
  private final TextView rootView;

  public final TextView textView;

  private TextOnlyBinding(TextView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public static TextOnlyBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new TextOnlyBinding((TextView) rootView, textView);
  }
}
