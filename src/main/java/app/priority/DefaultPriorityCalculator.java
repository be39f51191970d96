/*
 * Maps a progress value to a priority from 10 to 19.
 */
package app.priority;

import app.scanjob.ProgressState;

public class DefaultPriorityCalculator implements PriorityCalculator {
    @Override
    public int getPriority(ProgressState progress) {
        int value = progress.getValue();

        int coeff = 2;
        int min = 10;
        int max = 19;

        // Values of 2 or more give 10; 0 gives 12; -7 or below gives 19.
        return Math.min(max, min + Math.abs(Math.min(0, value - coeff)));
    }
}
