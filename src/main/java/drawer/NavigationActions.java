package drawer;

/**
 * The destinations the drawer menu and its header lead to; DrawerController calls these and
 * DrawerNavigator opens the screens.
 */
public interface NavigationActions {
    void openFeedback();

    void openProfileFromDrawer();

    void openProfile();

    void openActivation();

    void openReceiptHistory();

    void openSettings();

    void logOut();

    void openHelpCenter();

    void openExpenseTracking();

    void openCashoutHistory();
}
