/*
 * Immutable holder set once by the constructor; AppsAdapter shows the name and icon and uses
 * packageName to find the launch intent.
 */
package app.vpn.ui.model;

import android.graphics.drawable.Drawable;

/**
 * An installed app that the apps list shows.
 */
public class AppItem {
    public final String name;
    public final Drawable icon;
    public final String packageName;

    public AppItem(String name, Drawable icon, String packageName) {
        this.name = name;
        this.icon = icon;
        this.packageName = packageName;
    }
}
