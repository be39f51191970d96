package com.fendanix.android.service;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Maps any upload error to false, so that the upload is scheduled for later
final class ImmediateUploadService$c extends Lambda<Boolean> implements Function1<Throwable, Boolean> {
    public static final ImmediateUploadService$c INSTANCE = new ImmediateUploadService$c();

    ImmediateUploadService$c() {
        super(1);
    }

    @Override
    public final Boolean invoke(Throwable e) {
        // The throwable is dropped without logging; its type never changes the result.
        return Boolean.FALSE;
    }
}
