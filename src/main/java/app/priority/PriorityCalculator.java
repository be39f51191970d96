/*
 * Contract for turning a ProgressState into an integer priority.
 */
package app.priority;

import app.scanjob.ProgressState;

public interface PriorityCalculator {
    int getPriority(ProgressState progress);
}
