/*
 * Holds one observable integer counter, starting at zero, for data binding.
 */
package app.scan;

import androidx.databinding.ObservableInt;

public class CounterState {

    public final ObservableInt count = new ObservableInt(0);
}
