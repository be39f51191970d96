// Stand-in for the Adjoe playtime offerwall SDK (io.adjoe.sdk), which can't run here (it loads
// offers from Adjoe's servers): told how init ended.
package io.adjoe.sdk;

public interface AdjoeInitialisationListener {
    void onInitialisationFinished();

    void onInitialisationError(Exception exception);
}
