/*
 * Immutable snapshot of what the provider detail screen shows: three required-field states, the
 * available amount, whether submit is enabled, the limit warning and the insufficient-balance
 * flag. The constructor rejects null for all five object fields, so hashCode can call hashCode on
 * each of them without null checks. equals, hashCode and toString each cover all seven fields, so
 * two states built from equal inputs compare equal and hash alike.
 */
package app.cashout;

import app.json.CashoutAmount;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderDetailViewState {

  private final RequiredFieldState emailState;

  private final RequiredFieldState phoneState;

  private final RequiredFieldState bankState;

  private final CashoutAmount available;

  /**
   * When true, submitting is allowed; it is kept apart from the two warnings below.
   */
  private final boolean submitEnabled;

  private final ProviderDetailViewModel.LimitWarning limitWarning;

  private final boolean insufficientBalanceWarning;

  public ProviderDetailViewState(RequiredFieldState emailState, RequiredFieldState phoneState, RequiredFieldState bankState, CashoutAmount available, boolean submitEnabled, ProviderDetailViewModel.LimitWarning limitWarning, boolean insufficientBalanceWarning) {
    Intrinsics.checkNotNullParameter(emailState, "emailState");
    Intrinsics.checkNotNullParameter(phoneState, "phoneState");
    Intrinsics.checkNotNullParameter(bankState, "bankState");
    Intrinsics.checkNotNullParameter(available, "available");
    Intrinsics.checkNotNullParameter(limitWarning, "limitWarning");
    this.emailState = emailState;
    this.phoneState = phoneState;
    this.bankState = bankState;
    this.available = available;
    this.submitEnabled = submitEnabled;
    this.limitWarning = limitWarning;
    this.insufficientBalanceWarning = insufficientBalanceWarning;
  }

  public final CashoutAmount getAvailable() {
    return available;
  }

  public final RequiredFieldState getBankState() {
    return this.bankState;
  }

  public final RequiredFieldState getEmailState() {
    return this.emailState;
  }

  public final boolean getInsufficientBalanceWarning() {
    return this.insufficientBalanceWarning;
  }

  public final ProviderDetailViewModel.LimitWarning getLimitWarning() {
    return this.limitWarning;
  }

  public final RequiredFieldState getPhoneState() {
    return this.phoneState;
  }

  public final boolean isSubmitEnabled() {
    return this.submitEnabled;
  }

  /**
   * Compares field by field in declaration order and returns at the first mismatch; object fields
   * go through Intrinsics.areEqual, booleans through plain comparison.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    else if (!(o instanceof ProviderDetailViewState)) {
      return false;
    }
    else {
      ProviderDetailViewState that = (ProviderDetailViewState) o;
      if (!Intrinsics.areEqual(this.emailState, that.emailState)) {
        return false;
      }
      else if (!Intrinsics.areEqual(this.phoneState, that.phoneState)) {
        return false;
      }
      else if (!Intrinsics.areEqual(this.bankState, that.bankState)) {
        return false;
      }
      else if (!Intrinsics.areEqual(this.available, that.available)) {
        return false;
      }
      else if (this.submitEnabled != that.submitEnabled) {
        return false;
      }
      else if (!Intrinsics.areEqual(this.limitWarning, that.limitWarning)) {
        return false;
      }
      else {
        return this.insufficientBalanceWarning == that.insufficientBalanceWarning;
      }
    }
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order: each step multiplies the running value by 31 and adds
    // the next field's hash, with booleans counting as 1 or 0. Overflow wraps as in ordinary int
    // arithmetic, which only has to stay consistent with equals.
    int result = this.emailState.hashCode();
    result = (result * 31 + this.phoneState.hashCode()) * 31 + this.bankState.hashCode();
    // The trailing multiply by 31 prepares the slot that submitEnabled is added into on the next
    // line.
    result = (result * 31 + this.available.hashCode()) * 31;
    int submitState = this.submitEnabled ? 1 : 0;
    result = (result + submitState) * 31 + this.limitWarning.hashCode();
    // Same pattern again, making room for the insufficient-balance flag.
    result *= 31;
    int insufficientState = this.insufficientBalanceWarning ? 1 : 0;
    return result + insufficientState;
  }

  @Override
  public String toString() {
    // Lists the fields in constructor order, so log output reads in the same order as the
    // constructor arguments.
    return "ProviderDetailViewState(emailState=" + this.emailState + ", phoneState=" + this.phoneState + ", bankState=" + this.bankState + ", available=" + this.available + ", submitEnabled=" + this.submitEnabled + ", limitWarning=" + this.limitWarning + ", insufficientBalanceWarning=" + this.insufficientBalanceWarning + ")";
  }
}
