/*
 * A two-argument function object that reads a Serializable extra from an Intent by key, returning
 * null when the key is absent. ValidHelpActivity pairs it with SerializableExtraPutter for its
 * article extra.
 */
package com.fendanix.android.ui;

import android.content.Intent;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SerializableExtraGetter extends Lambda implements Function2 {
	public static final SerializableExtraGetter INSTANCE = new SerializableExtraGetter();

	public SerializableExtraGetter() {
		super(2);
	}

	public final Serializable invoke(Intent $this$$receiver, String name) {
		Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
		Intrinsics.checkNotNullParameter(name, "it");
		return $this$$receiver.getSerializableExtra(name);
	}

	@Override
	public Object invoke(Object receiver, Object key) {
		return invoke((Intent) receiver, (String) key);
	}
}
