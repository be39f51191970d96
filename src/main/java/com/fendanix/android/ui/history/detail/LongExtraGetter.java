/*
 * Reads a long extra from an Intent by name, answering defaultValue when the extra is absent; the
 * activity builds one with 0 to back its receiptId property.
 */
package com.fendanix.android.ui.history.detail;

import android.content.Intent;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class LongExtraGetter extends Lambda<Long> implements Function2<Intent, String, Long> {
	final long defaultValue;

	public LongExtraGetter(long defaultValue) {
		super(2);
		this.defaultValue = defaultValue;
	}

	public final Long invoke(Intent intent, String name) {
		return intent.getLongExtra(name, this.defaultValue);
	}
}
