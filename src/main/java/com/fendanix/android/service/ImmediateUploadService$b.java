/*
 * A single shared function object that ignores the throwable it is given and returns false, used
 * by ImmediateUploadService for single-receipt uploads.
 */
package com.fendanix.android.service;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Maps any upload error to false
final class ImmediateUploadService$b extends Lambda<Boolean> implements Function1<Throwable, Boolean> {
    public static final ImmediateUploadService$b INSTANCE = new ImmediateUploadService$b();

    ImmediateUploadService$b() {
        super(1);
    }

    @Override
    public final Boolean invoke(Throwable e) {
        return Boolean.FALSE;
    }
}
