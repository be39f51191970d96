// Stand-in for MaterialIntroView (co.mobiwise.materialintro), which no registry here serves: told when the user has dismissed an intro view.
package co.mobiwise.materialintro.animation;

public interface MaterialIntroListener {
    void onUserClicked(String materialIntroViewId);
}
