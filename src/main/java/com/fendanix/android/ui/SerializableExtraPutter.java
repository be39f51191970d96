package com.fendanix.android.ui;

import android.content.Intent;

import functions.ThreeArgFunction;

import java.io.Serializable;

import lang.UnitValue;

import runtime.ArityLambda;
import runtime.NullChecks;

/**
 * Setter passed to ExtraProperty that writes a Serializable extra under name.
 */
public final class SerializableExtraPutter extends ArityLambda implements ThreeArgFunction {
	public static final SerializableExtraPutter INSTANCE = new SerializableExtraPutter();

	public SerializableExtraPutter() {
		super(3);
	}

	public final void putSerializableExtra(Intent $this$$receiver, String name, Serializable value) {
		NullChecks.checkParameter($this$$receiver, "$this$$receiver");
		// Only the receiver and name are checked, so a null value is stored as a null extra.
		NullChecks.checkParameter(name, "name");
		$this$$receiver.putExtra(name, value);
	}

	@Override
	public Object invoke(Object $this$$receiver, Object p1, Object p2) {
		this.putSerializableExtra((Intent) $this$$receiver, (String) p1, (Serializable) p2);
		// The three-argument function type needs a result, so the unit value is returned.
		return UnitValue.INSTANCE;
	}
}
