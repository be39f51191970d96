/*
 * Adds getter and setter pairs for five more panel flags on top of the show flag inherited from
 * ShowcaseBasePrefs.
 */
package com.fendanix.android.cashback_data.prefs;

public interface ShowcasePrefs  extends ShowcaseBasePrefs {

    boolean bonusHeader();
    void bonusHeader(boolean value);


    boolean balances();
    void balances(boolean balances);

    boolean nortetro();
    void nortetro(boolean nortetro);

    boolean snapReceipt();
    void snapReceipt(boolean value);

    boolean status();
    void status(boolean value);
}
