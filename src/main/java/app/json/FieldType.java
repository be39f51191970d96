package app.json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

public enum FieldType {
    /**
     * Each SerializedName and its constructor string are identical. Change both together so JSON names
     * and getValue stay in step.
     */
    @SerializedName("phone_number")
    PHONE_NUMBER("phone_number"),
    @SerializedName("bank_account")
    BANK_ACCOUNT("bank_account"),
    @SerializedName("email")
    EMAIL("email");

    /**
     * Built once from values(), so getEntries returns the same shared instance each time.
     */
    private static final EnumEntries<FieldType> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    private FieldType(String value) {
        this.value = value;
    }

    public static EnumEntries<FieldType> getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
