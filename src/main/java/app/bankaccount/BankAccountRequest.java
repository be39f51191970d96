package app.bankaccount;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the basic bank account update. The keys are the ones the server's field errors name.
 */
public class BankAccountRequest {

    @SerializedName("bank")
    public final long bankId;

    @SerializedName("bank_account_holder")
    public final String holder;

    @SerializedName("bank_account_number")
    public final String number;

    public BankAccountRequest(long bankId, String holder, String number) {
        this.bankId = bankId;
        this.holder = holder;
        this.number = number;
    }
}
