package drawer;

import androidx.databinding.l_2;

import app.model.Currency;

/**
 * The two texts are fixed at construction; amount and currency live in their own l_2 fields.
 */
public class WalletState {
    public final l_2<Double> amountLive = new l_2<>();
    public final l_2<Currency> moneyLive = new l_2<>();
    public final String primaryText;
    public final String secondaryText;

    public WalletState(String primaryText, String secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
