package app.phone;

/**
 * Receives whether the entered phone number is valid.
 */
public interface PhoneValidityListener {

    /**
     * Called with the validity of the current phone number.
     *
     * @param valid true if phone number is valid, false otherwise
     */
    void onValidityChanged(boolean valid);
}
