/*
 * Immutable pair of a drawer row's title and start icon, read by DrawerAdapter during binding.
 */
package drawer;

import android.graphics.drawable.Drawable;

public final class DrawerItem {

    public final String title;

    public final Drawable icon;

    public DrawerItem(String title, Drawable drawable) {
        this.title = title;
        this.icon = drawable;
    }
}
