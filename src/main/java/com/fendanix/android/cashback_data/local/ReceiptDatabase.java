/*
 * Declares the Room database with one accessor for each of its three DAOs.
 */
package com.fendanix.android.cashback_data.local;

import androidx.room.RoomDatabase;

public abstract class ReceiptDatabase extends RoomDatabase {
    public abstract ReceiptDao getReceiptDao();

    public abstract ReceiptImageDao getReceiptImageDao();

    public abstract UrlDao getUrlDao();
}
