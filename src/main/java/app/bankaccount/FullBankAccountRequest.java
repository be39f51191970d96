package app.bankaccount;

import com.google.gson.annotations.SerializedName;

import api.ProvinceApi.ProvinceRef;

/**
 * Body of the full bank account update. The keys are the ones the server's field errors name;
 * the holder type and the province are sent by id.
 */
public class FullBankAccountRequest {

    @SerializedName("bank")
    public final long bankId;

    @SerializedName("bank_account_holder")
    public final String holder;

    @SerializedName("bank_account_number")
    public final String accountNumber;

    @SerializedName("bank_branch_number")
    public final String branchNumber;

    @SerializedName("holder_type")
    public final Long holderType;

    @SerializedName("phone")
    public final String phone;

    @SerializedName("province")
    public final Long province;

    @SerializedName("tax_identifier")
    public final String taxId;

    @SerializedName("account_holder_address")
    public final String address;

    @SerializedName("account_holder_complement")
    public final String complement;

    @SerializedName("account_holder_number")
    public final String addressNumber;

    @SerializedName("account_holder_district")
    public final String district;

    @SerializedName("account_holder_postal_code")
    public final String postalCode;

    public FullBankAccountRequest(long bankId, String holder, String accountNumber, String branchNumber,
                                  HolderType holderType, String phone, ProvinceRef province, String taxId,
                                  String address, String complement, String addressNumber, String district,
                                  String postalCode) {
        this.bankId = bankId;
        this.holder = holder;
        this.accountNumber = accountNumber;
        this.branchNumber = branchNumber;
        this.holderType = holderType != null ? holderType.id : null;
        this.phone = phone;
        this.province = province != null ? province.getId() : null;
        this.taxId = taxId;
        this.address = address;
        this.complement = complement;
        this.addressNumber = addressNumber;
        this.district = district;
        this.postalCode = postalCode;
    }
}
