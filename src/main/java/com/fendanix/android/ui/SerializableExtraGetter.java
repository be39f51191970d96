package com.fendanix.android.ui;

import android.content.Intent;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;

import runtime.ArityLambda;
import runtime.NullChecks;

/**
 * Getter passed to ExtraProperty. It reads the extra under key it as a Serializable and gives null
 * when the extra is absent.
 */
public final class SerializableExtraGetter extends ArityLambda implements Function2 {
	public static final SerializableExtraGetter INSTANCE = new SerializableExtraGetter();

	public SerializableExtraGetter() {
		super(2);
	}

	public final Serializable invoke(Intent $this$$receiver, String it) {
		NullChecks.checkParameter($this$$receiver, "$this$$receiver");
		NullChecks.checkParameter(it, "it");
		return $this$$receiver.getSerializableExtra(it);
	}

	@Override
	public Object invoke(Object receiver, Object key) {
		return invoke((Intent) receiver, (String) key);
	}
}
