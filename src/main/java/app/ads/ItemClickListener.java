/*
 * One click listener with two behaviors, chosen by kind, which each constructor sets. Kind 0 opens
 * a WallpaperInfo path as a VIEW intent from a Context. Kind 1 tells the drawer adapter's
 * NavigationDrawerFragment which row was clicked. target and data hold different types per kind,
 * so the casts in onClick depend on kind matching the constructor used.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.wallpaper.greetings.Fragment.NavigationDrawerFragment;
import com.safedk.android.utils.Logger;

import drawer.DrawerAdapter;
import drawer.ItemViewHolder;
import app.model.WallpaperInfo;

public final class ItemClickListener implements View.OnClickListener {

    public final Object target;
    public final Object data;
    public final int kind;

    /**
     * Drawer-row listener; the holder's position is read at click time, not captured here.
     */
    public ItemClickListener(DrawerAdapter drawerAdapter, ItemViewHolder itemViewHolder) {
        this.kind = 1;
        this.data = drawerAdapter;
        this.target = itemViewHolder;
    }

    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(((WallpaperInfo) this.data).path));
                startActivitySafely((Context) this.target, intent);
                return;
            default:
                NavigationDrawerFragment navigationDrawerFragment = ((DrawerAdapter) this.data).drawerFragment;
                // With no fragment attached, the click is ignored.
                if (navigationDrawerFragment != null) {
                    navigationDrawerFragment.selectItem(((ItemViewHolder) this.target).getPosition());
                }
        }
    }

    public ItemClickListener(Context context, WallpaperInfo wallpaperInfo) {
        this.kind = 0;
        this.target = context;
        this.data = wallpaperInfo;
    }

    /**
     * Logs a fixed string first, so a null intent is still logged and then skipped.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
