// Stand-in for the Adjoe playtime offerwall SDK (io.adjoe.sdk), which can't run here (it loads
// offers from Adjoe's servers): the offerwall screen, a plain screen here since there are no offers to load.
package io.adjoe.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AdjoeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Playtime offers");
        setContentView(text);
    }
}
