/*
 * A three-argument function object that writes a Serializable value into an Intent under a given
 * key; the value itself is not null-checked. invoke returns Unit.INSTANCE because Function3 must
 * return an object. ValidHelpActivity uses it as the setter of its article ExtraProperty.
 */
package com.fendanix.android.ui;

import android.content.Intent;

import kotlin.jvm.functions.Function3;

import java.io.Serializable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SerializableExtraPutter extends Lambda implements Function3 {
	public static final SerializableExtraPutter INSTANCE = new SerializableExtraPutter();

	public SerializableExtraPutter() {
		super(3);
	}

	public final void putSerializableExtra(Intent $this$$receiver, String name, Serializable value) {
		Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
		Intrinsics.checkNotNullParameter(name, "name");
		$this$$receiver.putExtra(name, value);
	}

	@Override
	public Object invoke(Object $this$$receiver, Object name, Object value) {
		this.putSerializableExtra((Intent) $this$$receiver, (String) name, (Serializable) value);
		return Unit.INSTANCE;
	}
}
