/*
 * Room database declaration that exposes one DAO each for receipts, their image files and their
 * URLs; ReceiptDatabase_Impl supplies the concrete accessors.
 */
package com.fendanix.android.cashback.data.local;

import androidx.room.RoomDatabase;

import app.receipts.ImageDao;
import app.receipts.ReceiptDao;
import app.receipts.UrlDao;

public abstract class ReceiptDatabase extends RoomDatabase {

    public abstract ReceiptDao getReceiptDao();

    public abstract ImageDao getImageFileDao();

    public abstract UrlDao getUrlDao();
}
