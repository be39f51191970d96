/*
 * Bank record filled by Gson, whose equality and hash cover id, name and bank code together, so
 * two entries with the same id but a different name are distinct.
 */
package app.model;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Bank implements Serializable {

    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("bank_code")
    public String bankCode;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Bank bank = (Bank) o;

        if (id != bank.id) return false;
        if (name != null ? !name.equals(bank.name) : bank.name != null) return false;
        return bankCode != null ? bankCode.equals(bank.bankCode) : bank.bankCode == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves, then mixes in name
        // and code with factor 31.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (bankCode != null ? bankCode.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Name "Central" with code "014" prints "014 - Central"; a null or empty code prints just
        // "Central".
        return TextUtils.isEmpty(bankCode) ? name : bankCode + " - " + name;
    }
}
