package app.bankaccount;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.model.Bank;

/**
 * The saved bank account as the server returns it.
 */
public class BankAccountFields implements Serializable {

    @SerializedName("bank")
    public Bank bank;

    @SerializedName("holder")
    public String holder;

    @SerializedName("number")
    public String number;
}
