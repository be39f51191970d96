/*
 * Builds the JSON body of the full bank account update from the values the form collected. The
 * constructor copies each argument to a final field and reduces the holder type and the province
 * to their ids; Gson then writes each field under its annotated key.
 */
package app.bankaccount;

import com.google.gson.annotations.SerializedName;

import api.ProvinceApi.ProvinceRef;

/**
 * Body of the full bank account update. The keys are the ones the server's field errors name, and
 * the branch digit's; the holder type and the province are sent by id.
 */
public class FullBankAccountRequest {

    /**
     * A primitive long, so a value is always written, 0 included.
     */
    @SerializedName("bank")
    public final long bankId;

    @SerializedName("bank_account_holder")
    public final String holder;

    @SerializedName("bank_account_number")
    public final String accountNumber;

    @SerializedName("bank_branch_number")
    public final String branchNumber;

    /**
     * A boxed Long, so a holder type that was not chosen stays null; with Gson's default settings
     * a null field is left out of the body.
     */
    @SerializedName("holder_type")
    public final Long holderType;

    @SerializedName("phone")
    public final String phone;

    /**
     * Boxed for the same reason as holderType: with no province chosen the key is left out.
     */
    @SerializedName("province")
    public final Long province;

    @SerializedName("account_holder_address")
    public final String address;

    @SerializedName("account_holder_complement")
    public final String complement;

    @SerializedName("account_holder_number")
    public final String addressNumber;

    @SerializedName("account_holder_district")
    public final String district;

    @SerializedName("bank_branch_digit")
    public final String branchDigit;

    /**
     * The parameter order differs from the field order: branchDigit comes last, after district,
     * and callers must pass it in that position.
     */
    public FullBankAccountRequest(long bankId, String holder, String accountNumber, String branchNumber,
                                  HolderType holderType, String phone, ProvinceRef province,
                                  String address, String complement, String addressNumber, String district,
                                  String branchDigit) {
        this.bankId = bankId;
        this.holder = holder;
        this.accountNumber = accountNumber;
        this.branchNumber = branchNumber;
        // Example: a HolderType with id 2 is sent as holder_type 2, and a null holder type stays
        // null.
        this.holderType = holderType != null ? holderType.id : null;
        this.phone = phone;
        // The province reference is reduced to its id the same way.
        this.province = province != null ? province.getId() : null;
        this.address = address;
        this.complement = complement;
        this.addressNumber = addressNumber;
        this.district = district;
        this.branchDigit = branchDigit;
    }
}
