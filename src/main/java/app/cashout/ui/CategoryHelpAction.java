/*
 * No-argument function that opens one help-center category in the stored activity through the
 * delegate's Zendesk helper, then returns Unit. CashoutDelegate.fetchBalance creates it for the
 * category its Single emits.
 */
package app.cashout.ui;

import android.app.Activity;

import app.support.zendesk.ZendeskHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import zendesk.support.Category;

final class CategoryHelpAction extends Lambda implements Function0 {
  final CashoutDelegate delegate;
  final Activity activity;
  final Category category;
  final long sourceId;

  public final void openCategoryHelp() {
    final ZendeskHelper zendeskHelper = CashoutDelegate.getZendeskHelper(this.delegate);
    final Long id = this.category.getId();
    // The category id must not be null; a null id fails here, before the helper is called. The
    // category name is passed as both of the last two arguments.
    Intrinsics.checkNotNull(id);
    zendeskHelper.showCategory(this.activity, id, this.category.getName(), this.category.getName());
  }

  CategoryHelpAction(final CashoutDelegate delegate, final Activity activity, final Category category, final long sourceId) {
    super(0);
    this.delegate = delegate;
    this.activity = activity;
    this.category = category;
    this.sourceId = sourceId;
  }

  @Override
  public Object invoke() {
    this.openCategoryHelp();
    return Unit.INSTANCE;
  }
}
