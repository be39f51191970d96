/*
 * Extends the base form state with branch, holder type, phone, province and address fields, and
 * tightens isValid to match. getAccountNumber and getDocumentNumber each join two fields with a
 * dash, the form that FullFormView.showData splits back apart.
 */
package app.verification;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import app.bankaccount.HolderType;
import app.helpers.ObservableString;
import api.ProvinceApi.ProvinceRef;

public class FullFormViewModel extends BaseVerificationViewModel {

    public final ObservableString holderName = new ObservableString();
    public final ObservableString holderPatronymic = new ObservableString();

    public final ObservableArrayList<HolderType> bankList
            = new ObservableArrayList<>();
    public final ObservableField<HolderType> selectedBank2
            = new ObservableField<>();

    public final ObservableString accountNumberPart
            = new ObservableString();

    public final ObservableString phone = new ObservableString();

    public final ObservableArrayList<ProvinceRef> branchList
            = new ObservableArrayList<>();
    public final ObservableField<ProvinceRef> selectedBranch
            = new ObservableField<>();

    public final ObservableString taxId = new ObservableString();

    public final ObservableString address = new ObservableString();
    public final ObservableString addressComplement = new ObservableString();
    public final ObservableString postalArea = new ObservableString();
    public final ObservableString postalCode = new ObservableString();

    @Override
    public boolean isValid() {
        // The phone must be exactly 11 characters. isNotEmpty is checked first, so get() is read
        // only once that check passes.
        boolean phoneValid = phone.isNotEmpty()
                && phone.get().length() == 11;
        boolean holderNameReady = holderName.isNotEmpty() && holderName.get().length() >= 3;
        // super.isValid runs first, so numberReady has passed its isNotEmpty check before its
        // length is read. For example, numberReady 123 fails the minimum of four and 1234 passes.
        return super.isValid()
                && accountNumberPart.isNotEmpty()
                && holderNameReady
                && numberReady.get().length() >= 4
                && selectedBank2.get() != null
                && phoneValid
                && selectedBranch.get() != null
                && taxId.isNotEmpty()
                && address.isNotEmpty()
                && addressComplement.isNotEmpty()
                && postalArea.isNotEmpty()
                && postalCode.isNotEmpty();
    }

    /**
     * With numberReady 1234 and accountNumberPart 5 this returns 1234-5.
     */
    String getAccountNumber() {
        return numberReady.get() + "-" + accountNumberPart.get();
    }

    /**
     * Joins holderName and holderPatronymic with a dash, the value showData later splits from
     * branchNumber.
     */
    String getDocumentNumber() {
        return holderName.get() + "-" + holderPatronymic.get();
    }

    String getPhoneNumber() {
        return phone.get();
    }
}
