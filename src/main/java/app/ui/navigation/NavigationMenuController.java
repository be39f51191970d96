package app.ui.navigation;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.WidgetDrawerMenuHeaderBinding;

import drawer.DrawerController;
import drawer.NavigationActions;

/**
 * The dashboard's drawer: its header shows the user bound through bind, and menu items go to
 * DrawerController's handling.
 */
public class NavigationMenuController extends DrawerController {
    private final AppCompatActivity activity;
    private WidgetDrawerMenuHeaderBinding headerBinding;

    public NavigationMenuController(AppCompatActivity activity, NavigationActions navigation) {
        super(activity, navigation);
        this.activity = activity;
    }

    @Override
    protected View createHeaderView() {
        headerBinding = WidgetDrawerMenuHeaderBinding.inflate(activity.getLayoutInflater());
        return headerBinding.getRoot();
    }

    /**
     * Has no effect before setUp created the header.
     */
    public void bind(NavigationItem item) {
        if (headerBinding != null) {
            headerBinding.setViewModel(item);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Boolean handled = handleNavigationItem(item);
        return handled != null && handled;
    }
}
