/*
 * Bundles one splash-screen consent check, which the consent listeners in this package share: the
 * activity, the callback whose initSdks continues startup, the consent information, and a flag
 * that lets SDK initialization start only once.
 */
package app.ads;

import adapters.SplashCallback;
import com.app.wallpaper.greetings.Activity.Activity_Splash;
import com.google.android.ump.ConsentInformation;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsentFlow {
   public final AtomicBoolean adsInitStarted;
   public final Activity_Splash activity;
   public final SplashCallback callback;
   /**
    * The constructor leaves this null, so it must be set before the update success listener or the
    * dismiss handler runs, since both call it.
    */
   public ConsentInformation consentInfo;

   public ConsentFlow(Activity_Splash activity, SplashCallback callback) {
      this.adsInitStarted = new AtomicBoolean(false);
      this.activity = activity;
      this.callback = callback;
   }
}
