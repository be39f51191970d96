package extras;

import android.content.Context;

import app.json.CashoutApi;

/**
 * One user-data row of a cashout: the key is shown as the title on the first line and the value on
 * the second.
 */
public final class ExtraItem {
    public final String key;
    public final String value;
    public final String title;
    public final String brand;

    public ExtraItem(Context context, CashoutApi.KeyValue keyValue) {
        this.key = keyValue.key;
        this.value = keyValue.value;
        this.title = keyValue.key;
        this.brand = keyValue.value;
    }
}
