/*
 * Fixes one int flag at class load: 67108864 on API 23 or later, else 0.
 */
package app.binder2;

import android.os.Build;

public abstract class BinderFlags
{
    public static final int flags = (Build.VERSION.SDK_INT >= 23) ? 67108864 : 0;
}
