/*
 * Single-argument Kotlin function object used as a success callback: it takes the uploaded fields
 * map, ignores it, passes one fixed message to Log2 and returns Unit.
 */
package com.fendanix.android.util.help;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.log.Log2;

final class FieldsUploadLogger extends Lambda<Unit> implements Function1<Map<String, String>, Unit> {
    public static final FieldsUploadLogger INSTANCE = new FieldsUploadLogger();

    FieldsUploadLogger() {
        // Arity 1, matching the single argument that invoke takes.
        super(1);
    }

    public final void onFieldsUploaded(Map<String, String> it) {
        Log2.debugFormat("Zendesk user fields are successfully uploaded");
    }

    @Override
    public Unit invoke(Map<String, String> it) {
        onFieldsUploaded(it);
        return Unit.INSTANCE;
    }
}
