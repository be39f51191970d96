/*
 * Converts between a File and its absolute path string for storage, and supplies two EnumConverter
 * subclasses bound to the ReceiptStatus and ReceiptType enums.
 */
package com.fendanix.android.cashback.data.local;

import converters.EnumConverter;

import kotlin.jvm.internal.Reflection;

import java.io.File;

import app.receipts.ReceiptStatus;
import app.receipts.ReceiptType;

public final class PathConverter {
    public String toPathString(File file) {
        // A relative file is stored in its absolute form, so reading it back yields an absolute
        // File rather than the original relative one.
        return file.getAbsolutePath();
    }

    public File toFile(String path) {
        return new File(path);
    }

    /**
     * The toDbValue and fromDbValue methods that ImageFileDao_Impl calls come from EnumConverter,
     * which receives the Kotlin class of ReceiptStatus here.
     */
    public static final class StatusTypeToken extends EnumConverter<ReceiptStatus> {
        public StatusTypeToken() {
            super(Reflection.getOrCreateKotlinClass(ReceiptStatus.class));
        }
    }

    public static final class RecordTypeToken extends EnumConverter<ReceiptType> {
        public RecordTypeToken() {
            super(Reflection.getOrCreateKotlinClass(ReceiptType.class));
        }
    }
}
