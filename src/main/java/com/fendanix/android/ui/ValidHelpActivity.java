/*
 * Extends the ValidActivity result screen with an optional FAQ button that opens a help-center
 * article through the injected ZendeskHelper and then closes. onCreate lets the parent bind its
 * layout, injects, swaps in its own layout, binds the shared views again and then sets up the
 * button. The article travels as a Serializable extra read through zendeskArticleProperty.
 */
package com.fendanix.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.ui.base.ExtraProperty;

import com.fendanix.android.R;
import com.fendanix.android.app.App;

import app.support.zendesk.HelpCenterSection;
import app.support.zendesk.ZendeskHelper;

import javax.inject.Inject;

import kotlin.Lazy;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.util.UiExtensionsKt;
import app.util.ViewExtensionsKt;

public final class ValidHelpActivity extends ValidActivity {

	static final KProperty<Object>[] $$delegatedProperties2;

	static {
		KProperty<Object>[] arr = new KProperty[]{
				Reflection.property1(new PropertyReference1Impl(ValidHelpActivity.class, "zendeskArticle", "getZendeskArticle()Lcom/fendanix/android/util/help/Article;", 0))
		};
		$$delegatedProperties2 = arr;
	}

	public static final ValidHelpActivity.Companion Companion = new ValidHelpActivity.Companion(null);

	/**
	 * The button is held in a Lazy, and its first read is in initViews, after the final
	 * setContentView.
	 */
	private final Lazy faqButton = ViewExtensionsKt.findViewLazy(this, R.id.buttonFAQ);

	@Inject
	public ZendeskHelper zendesk;

	/**
	 * Uses this package's SerializableExtraGetter and SerializableExtraPutter; the property name
	 * zendeskArticle matches the extra key createIntent writes.
	 */
	private final ExtraProperty zendeskArticleProperty = new ExtraProperty<HelpCenterSection>(SerializableExtraGetter.INSTANCE, SerializableExtraPutter.INSTANCE);

	private static final void onHelpClicked(ValidHelpActivity activity, View v) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
		ZendeskHelper zendesk = activity.getZendesk();
		HelpCenterSection article = activity.getZendeskArticle();
		// The button is only visible when an article exists, so this check holds for clicks wired
		// in initViews.
		Intrinsics.checkNotNull(article);
		zendesk.showArticleWithFields(activity, article, null);
		activity.finish();
	}

	private final void initViews() {
		UiExtensionsKt.setVisible(getFaqButton(), getZendeskArticle() != null);
		getFaqButton().setOnClickListener(v -> onHelpClicked(this, v));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.from(this).getAppComponent().inject(this);
		// super.onCreate already set ValidActivity's layout and bound it. Replacing the content
		// discards those views, so bindViews must run again.
		setContentView(R.layout.valid_help_activity);
		bindViews();
		initViews();
	}

	private final Button getFaqButton() {
		Object value = faqButton.getValue();
		Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
		return (Button) value;
	}

	private final HelpCenterSection getZendeskArticle() {
		return (HelpCenterSection) zendeskArticleProperty.getValue(this, $$delegatedProperties2[0]);
	}

	public final ZendeskHelper getZendesk() {
		ZendeskHelper zendeskHelper = this.zendesk;
		if (zendeskHelper != null) {
			return zendeskHelper;
		}
		// Throws when injection has not filled zendesk, so the null return below is never reached.
		Intrinsics.throwUninitializedPropertyAccessException("zendesk");
		return null;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}

		public final Intent createIntent(Context context, String title, String message, boolean isInvalid, HelpCenterSection zendeskArticle) {
			Intrinsics.checkNotNullParameter(context, "context");
			// imageRes and isAffinity are not written here; ValidActivity reads them through
			// getters built with 0 and false.
			Intent intent = new Intent(context, ValidHelpActivity.class).putExtra("title", title).putExtra("message", message).putExtra("isInvalid", isInvalid).putExtra("zendeskArticle", zendeskArticle);
			Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
			return intent;
		}
	}
}
