/*
 * Runs when the mobile ads SDK finishes initializing: it sets AdConfig.adsInitialized first and
 * then calls the flow's initSdks, so that callback already sees the flag as true.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ConsentInitListener implements OnInitializationCompleteListener {
   public final ConsentFlow flow;

   public ConsentInitListener(ConsentFlow flow) {
      this.flow = flow;
   }

   public final void onInitializationComplete(InitializationStatus status) {
      AdConfig.adsInitialized = true;
      this.flow.callback.initSdks();
   }
}
