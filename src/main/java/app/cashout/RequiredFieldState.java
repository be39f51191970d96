/*
 * Immutable state of one required input on the detail screen: its primary and secondary text and
 * whether it is empty and visible. Both texts are checked non-null in the constructor. equals and
 * hashCode cover all four fields, so states with the same text and flags are interchangeable.
 */
package app.cashout;

import kotlin.jvm.internal.Intrinsics;

public final class RequiredFieldState {

  private final String primaryText;

  private final String secondaryText;

  private final boolean empty;

  private final boolean visible;

  public RequiredFieldState(String primaryText, String secondaryText, boolean empty, boolean visible) {
    Intrinsics.checkNotNullParameter(primaryText, "primaryText");
    Intrinsics.checkNotNullParameter(secondaryText, "secondaryText");
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.empty = empty;
    this.visible = visible;
  }

  public final boolean getEmpty() {
    return this.empty;
  }

  public final String getPrimaryText() {
    return this.primaryText;
  }

  public final String getSecondaryText() {
    return this.secondaryText;
  }

  public final boolean getVisible() {
    return this.visible;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    else if (!(o instanceof RequiredFieldState)) {
      return false;
    }
    else {
      // Texts are compared first, then the two flags; the first difference returns false.
      RequiredFieldState that = (RequiredFieldState) o;
      if (!Intrinsics.areEqual(this.primaryText, that.primaryText)) {
        return false;
      }
      else if (!Intrinsics.areEqual(this.secondaryText, that.secondaryText)) {
        return false;
      }
      else if (this.empty != that.empty) {
        return false;
      }
      else {
        return this.visible == that.visible;
      }
    }
  }

  @Override
  public int hashCode() {
    // Example: primary "a" (hash 97) and secondary "b" (hash 98) give 97*31+98=3105, times 31 is
    // 96255; empty true gives (96255+1)*31=2983936, and visible false adds 0, giving 2983936.
    int result = this.primaryText.hashCode();
    result = result * 31 + this.secondaryText.hashCode();
    result *= 31;
    int emptyState = this.empty ? 1 : 0;
    result = (result + emptyState) * 31;
    int visibleState = this.visible ? 1 : 0;
    return result + visibleState;
  }

  @Override
  public String toString() {
    return "RequiredFieldState(primaryText=" + this.primaryText + ", secondaryText=" + this.secondaryText + ", empty=" + this.empty + ", visible=" + this.visible + ")";
  }
}
