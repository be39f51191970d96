/*
 * Connects the shared cashout screens' CashoutNavigator hooks to the profile, preferences, user,
 * help-center and navigation services passed in at construction. The reactive methods build lazy
 * pipelines: the profile email with a recovering error path, the first primary phone, and a
 * help-center category turned into a deferred action that opens it. The other methods start
 * activities, read config values or report analytics. The only state is the seven collaborators,
 * which are fixed once the constructor returns.
 */
package app.cashout.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.balance.BalanceModel;
import app.json.FieldType;
import app.model.Currency;
import app.model.Email;
import app.model.Phone;
import app.support.zendesk.ZendeskHelpService;
import app.support.zendesk.ZendeskHelper;
import app.user.UserStore;
import app.user.data.UserApi;

import api.BalanceApi;

import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.common.cashout.ui.CashoutActivity;
import com.fendanix.android.common.cashout.ui.CashoutNavigator;
import com.fendanix.android.ui.profile.EditBankActivity;
import com.fendanix.android.ui.profile.EditEmailActivity;
import com.fendanix.android.ui.profile.PhoneNumbersActivity;
import com.fendanix.android.ui.nortetro.NortetroActivity;

import config.ConfigsWrapper;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.Navigator;

import rating.AppRater;

import rx.Observable;
import rx.Single;

import zendesk.support.Category;

public final class CashoutDelegate extends CashoutNavigator {
  private final AppRater appRater;
  private final UserPrefs userPrefs;
  private final UserApi profileApi;
  private final UserStore userManager;
  /**
   * Read by CategoryHelpAction through the static getZendeskHelper accessor, because that class
   * sits outside this one and the field is private.
   */
  private final ZendeskHelper zendeskHelper;
  private final ZendeskHelpService helpCenterRepository;
  private final Navigator navigator;

  public CashoutDelegate(final AppRater appRater, UserPrefs userPrefs, final UserApi profileApi,
                         final UserStore userManager, final ZendeskHelper zendeskHelper,
                         final ZendeskHelpService helpCenterRepository, final Navigator navigator) {
    // Each collaborator is null-checked first, so a missing dependency fails when the delegate is
    // built rather than on a later callback.
    Intrinsics.checkNotNullParameter(appRater, "appRater");
    Intrinsics.checkNotNullParameter(userPrefs, "userPrefs");
    Intrinsics.checkNotNullParameter(profileApi, "profileApi");
    Intrinsics.checkNotNullParameter(userManager, "userManager");
    Intrinsics.checkNotNullParameter(zendeskHelper, "zendeskHelper");
    Intrinsics.checkNotNullParameter(helpCenterRepository, "helpCenterRepository");
    Intrinsics.checkNotNullParameter(navigator, "navigator");

    this.appRater = appRater;
    this.userPrefs = userPrefs;
    this.profileApi = profileApi;
    this.userManager = userManager;
    this.zendeskHelper = zendeskHelper;
    this.helpCenterRepository = helpCenterRepository;
    this.navigator = navigator;
  }

  @Override
  public Observable<Email> getEvents() {
    // On any error the throwable goes to ErrorToObservable, which passes it to
    // VerificationErrorHandler.ignoreNotFound. The stream then continues with whatever Observable
    // that returns instead of failing outright.
    final Observable<Email> email =  this.profileApi.email().toObservable();
    final Function1<Throwable, Observable<? extends Email>> handler = ErrorToObservable.INSTANCE;
    final Observable<Email> result = email.onErrorResumeNext(o -> resumeOnError(handler, o));
    Intrinsics.checkNotNullExpressionValue(result, "onErrorResumeNext(...)");
    return result;
  }

  @Override
  public void showDialog(final AppCompatActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");

    // Both steps run on every call, in this order: the navigator shows its screen, then the rater
    // is asked to show its prompt.
    this.navigator.show(activity);
    this.appRater.show();
  }

  @Override
  public void openCashout(final Context context, final Currency currency, final BalanceApi.Balance balance) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(currency, "currency");
    Intrinsics.checkNotNullParameter(balance, "balance");

    // The currency and the balance's raw value go into a BalanceModel. The ForceLocationPolicy
    // makes the cashout screen's recoverable error open the force-location screen.
    CashoutActivity.Starter.start(context, new BalanceModel(currency, balance.getValue()), new ForceLocationPolicy());
  }

  @Override
  public Single<Function0<Unit>> fetchBalance(final Activity activity, final long sourceId) {
    Intrinsics.checkNotNullParameter(activity, "activity");

    // Fetches all categories and keeps the one FindSupportCategory matches. If none matches, its
    // NoSuchElementException becomes an error of the returned Single, so subscribers must handle
    // onError.
    final Single<List<Category>> categories = this.helpCenterRepository.fetchCategories();
    final FindSupportCategory findSupportCategory = FindSupportCategory.INSTANCE;
    final Single<Category> supportCategory = categories.map(o -> mapToCategory(findSupportCategory, o));
    final class CategoryMapper extends Lambda<Function0<? extends Unit>>
        implements Function1<Category, Function0<? extends Unit>> {
      CategoryMapper() {
        super(1);
      }

      @Override
      public final Function0<Unit> invoke(final Category category) {
        // The emitted category becomes a CategoryHelpAction bound to this delegate and the
        // activity; nothing opens until the caller invokes the function.
        return new CategoryHelpAction(CashoutDelegate.this, activity, category, sourceId);
      }
    }

    final Function1<Category, Function0<? extends Unit>> categoryMapper =
    new CategoryMapper();
    // This method keeps no cached result, so each subscription fetches the categories again.
    final Single<Function0<Unit>> helpAction = supportCategory.map(o -> mapToCategoryResult(categoryMapper, o));
    Intrinsics.checkNotNullExpressionValue(helpAction, "map(...)");
    return helpAction;
  }

  @Override
  public Currency getCurrency() {
    // Reads the currency from the config held in user prefs; a null value fails the check rather
    // than reaching the cashout screens.
    final Currency nortetroCurrency = this.userPrefs.configs().nortetroCurrency;
    Intrinsics.checkNotNullExpressionValue(nortetroCurrency, "nortetroCurrency");

    return nortetroCurrency;
  }

  @Override
  public boolean isSkippable() {
    final ConfigsWrapper.ExtendedMode extendedMode = this.userPrefs.configs().extendedMode;
    // True only for EXTENDED; any other mode, including null, gives false.
    return extendedMode == ConfigsWrapper.ExtendedMode.EXTENDED;
  }

  @Override
  public void launchCashoutFlow(final Activity activity, final int requestCode) {
    Intrinsics.checkNotNullParameter(activity, "activity");

    // The three launch methods below each forward the request code unchanged to the screen they
    // open.
    EditBankActivity.start(activity, requestCode);
  }

  @Override
  public void launchHistory(final Activity activity, final int requestCode) {
    Intrinsics.checkNotNullParameter(activity, "activity");

    EditEmailActivity.start(activity, requestCode);
  }

  @Override
  public void launchDetail(final Activity activity, final int requestCode) {
    Intrinsics.checkNotNullParameter(activity, "activity");

    PhoneNumbersActivity.start(activity, requestCode);
  }

  @Override
  public void showError(final Context context) {
    Intrinsics.checkNotNullParameter(context, "context");

    context.startActivity(new Intent(context, NortetroActivity.class));
  }

  @Override
  public void checkContext(final Context context) {
    Intrinsics.checkNotNullParameter(context, "context");

    // Opens the help-center root, unlike the action from fetchBalance, which opens one category.
    this.zendeskHelper.showHelpCenter(context);
  }

  @Override
  public Observable<Phone> getActions() {
    final Observable<List<Phone>> primaryPhoneNumbers = this.profileApi.getPrimaryPhoneNumbers();
    final Function1 listToIterable = ListToIterable.INSTANCE;
    // Each emitted list is flattened into single phones and the first phone is taken. For example,
    // [A, B] gives A. An empty first list followed by [C] gives C. A source that completes with no
    // phone at all emits null, so subscribers must accept a null Phone.
    final Observable<Phone> firstPhone = primaryPhoneNumbers.flatMapIterable(o -> flattenIterable(listToIterable, o)).firstOrDefault(null);
    Intrinsics.checkNotNullExpressionValue(firstPhone, "firstOrDefault(...)");
    return firstPhone;
  }

  @Override
  public String getTitle() {
    // Returns the full name of the user from requireUser; a null name fails the check.
    final String fullName = this.userManager.requireUser().getFullName();
    Intrinsics.checkNotNullExpressionValue(fullName, "fullName(...)");

    return fullName;
  }

  @Override
  public void onFieldsChanged(final Set<? extends FieldType> fields, final double amount) {
    Intrinsics.checkNotNullParameter(fields, "fields");

    // The checks run in priority order, so at most one channel is tracked. For example, {EMAIL,
    // PHONE_NUMBER} reports PHONE_CREDIT only, and a set with none of the three fields tracks
    // nothing.
    if (fields.contains(FieldType.PHONE_NUMBER)) {
      AnalyticsTracker.trackCashOut(AnalyticsTracker.CashOutChannel.PHONE_CREDIT, amount);
    } else if (fields.contains(FieldType.BANK_ACCOUNT)) {
      AnalyticsTracker.trackCashOut(AnalyticsTracker.CashOutChannel.BANK_TRANSFER, amount);
    } else if (fields.contains(FieldType.EMAIL)) {
      AnalyticsTracker.trackCashOut(AnalyticsTracker.CashOutChannel.VOUCHER, amount);
    }
  }

  /**
   * Static accessor that lets CategoryHelpAction reach the private helper.
   */
  public static final ZendeskHelper getZendeskHelper(final CashoutDelegate delegate) {
    return delegate.zendeskHelper;
  }

  /**
   * These four helpers adapt a Kotlin Function1 to the Rx operators: they invoke it and cast the
   * result to the type the operator expects. A function returning another type would fail with
   * ClassCastException at that cast.
   */
  private static final Observable resumeOnError(final Function1 function1, final Object value) {
    Intrinsics.checkNotNullParameter(function1, "$tmp0");
    return (Observable)function1.invoke(value);
  };

  private static final Iterable flattenIterable(final Function1 function1, final Object value) {
    Intrinsics.checkNotNullParameter(function1, "$tmp0");
    return (Iterable)function1.invoke(value);
  };

  private static final Category mapToCategory(final Function1 function1, final Object value) {
    Intrinsics.checkNotNullParameter(function1, "$tmp0");
    return (Category)function1.invoke(value);
  };

  private static final Function0 mapToCategoryResult(final Function1 function1, final Object value) {
    Intrinsics.checkNotNullParameter(function1, "$tmp0");
    return (Function0)function1.invoke(value);
  };
}
