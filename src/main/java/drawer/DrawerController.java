/*
 * Connects a navigation drawer in the activity's layout to NavigationActions. The constructor only
 * looks up the three views; setUp adds the header, inflates the menus and makes the toolbar's
 * navigation button open or close the start-side drawer. Menu items and the header's profile area
 * close the drawer and run their action 200 ms later on the main thread, while log-out runs at
 * once. Subclasses supply the header view and can react when the drawer opens or closes.
 */
package drawer;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.fendanix.android.R;

public abstract class DrawerController implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Posts the delayed navigation actions to the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final NavigationActions navigation;
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    protected final NavigationView navigationView;

    public DrawerController(AppCompatActivity activity, NavigationActions navigation) {
        this.navigation = navigation;
        drawerLayout = activity.findViewById(R.id.drawerLayout);
        toolbar = activity.findViewById(R.id.toolbar_actionbar);
        navigationView = activity.findViewById(R.id.navigation_view);
    }

    /**
     * The toolbar button opens or closes only the start-side drawer.
     */
    private void toggleDrawer(View view) {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    /**
     * Returns null when the id matches none of these items and false for every handled id, so the
     * two cases can be told apart. Log-out is not delayed: the drawer is closed and logOut is
     * called at once.
     */
    protected Boolean handleNavigationItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_history:
                navigateDelayed(navigation::openReceiptHistory);
                break;
            case R.id.nav_help:
                navigateDelayed(navigation::openHelpCenter);
                break;
            case R.id.nav_activation:
                navigateDelayed(navigation::openActivation);
                break;
            case R.id.nav_expense:
                navigateDelayed(navigation::openExpenseTracking);
                break;
            case R.id.nav_profile:
                navigateDelayed(navigation::openProfile);
                break;
            case R.id.nav_settings:
                navigateDelayed(navigation::openSettings);
                break;
            case R.id.nav_feedback:
                navigateDelayed(navigation::openFeedback);
                break;
            case R.id.nav_logout:
                closeDrawer();
                navigation.logOut();
                break;
            case R.id.nav_cashout_history:
                navigateDelayed(navigation::openCashoutHistory);
                break;
            default:
                return null;
        }
        return false;
    }

    /**
     * Closes the drawer first and runs the action 200 ms later, so the next screen or dialog
     * starts after the drawer has begun closing.
     */
    protected void navigateDelayed(Runnable action) {
        closeDrawer();
        mainHandler.postDelayed(action, 200);
    }

    /**
     * inflateMenu appends, so the items from drawer come before those from drawer_common in one
     * menu. Calling setUp twice would add a second header and inflate both menus again.
     */
    public void setUp() {
        View headerView = createHeaderView();
        headerView.findViewById(R.id.profile_container)
                .setOnClickListener(this::onProfileClicked);
        navigationView.addHeaderView(headerView);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.inflateMenu(R.menu.drawer);
        navigationView.inflateMenu(R.menu.drawer_common);
        toolbar.setNavigationOnClickListener(this::toggleDrawer);
        // Only opened and closed forward, to onDrawerOpened and onDrawerClosed; the other two
        // callbacks are left empty.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                DrawerController.this.onDrawerOpened();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                DrawerController.this.onDrawerClosed();
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    /**
     * A tap on the header goes through openProfileFromDrawer, which is tracked apart from the
     * profile menu item.
     */
    private void onProfileClicked(View view) {
        navigateDelayed(navigation::openProfileFromDrawer);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawers();
    }

    protected abstract View createHeaderView();

    /**
     * Checks both sides, unlike toggleDrawer, which handles only the start side.
     */
    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(Gravity.START)
                || drawerLayout.isDrawerOpen(Gravity.END);
    }

    /**
     * Hook for subclasses, called from the drawer listener added in setUp; it does nothing by
     * default.
     */
    protected void onDrawerOpened() {
    }

    protected void onDrawerClosed() {
    }
}
