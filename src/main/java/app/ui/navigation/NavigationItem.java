package app.ui.navigation;

import app.model.Color2;

import entity.User;

/**
 * What the drawer header shows for a user: the name, the rank name and its colour, the user's id
 * line and the avatar.
 */
public class NavigationItem {
    public final String title;
    public final String subtitle;
    public final Color2 icon;
    public final String imageUrl;
    public final String route;

    public NavigationItem(User user) {
        this.title = user.getFullName();
        this.subtitle = user.globalId;
        this.icon = user.rank != null ? user.rank.colorCode : null;
        this.imageUrl = user.getImageUrl();
        this.route = user.rank != null ? user.rank.name : null;
    }
}
