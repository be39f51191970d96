/*
 * Extends the basic saved account with branch, holder type, contact, tax and address fields, which
 * Gson fills from the annotated keys. The inherited bank, holder and number fields are filled from
 * the same response, and a key missing from the response leaves its field null.
 */
package app.bankaccount;

import com.google.gson.annotations.SerializedName;

import api.ProvinceApi.ProvinceRef;

/**
 * The saved bank account with the holder's details, as the server returns it.
 */
public class BankAccountFieldsFull extends BankAccountFields {

    @SerializedName("accountNumber")
    public String accountNumber;

    @SerializedName("branchNumber")
    public String branchNumber;

    @SerializedName("holderType")
    public HolderType holderType;

    @SerializedName("phone")
    public String phone;

    /**
     * Kept here as a whole reference; FullBankAccountRequest sends only its id.
     */
    @SerializedName("province")
    public ProvinceRef province;

    @SerializedName("taxId")
    public String taxId;

    @SerializedName("address")
    public String address;

    @SerializedName("complement")
    public String complement;

    @SerializedName("addressNumber")
    public String addressNumber;

    @SerializedName("district")
    public String district;

    @SerializedName("postalCode")
    public String postalCode;
}
