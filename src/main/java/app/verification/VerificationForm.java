package app.verification;

/**
 * A bank-account form that EditBankActivity shows: BankAccountHolderView or FullFormView.
 */
public interface VerificationForm {

    /** Loads the saved account and the lists the form chooses from, then fills the form. */
    void loadData();
}
