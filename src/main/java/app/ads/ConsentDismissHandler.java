/*
 * Handles the closing of a consent form. With kind 0 the target is a ConsentFlow: if ads may now
 * be requested, it sets AdConfig.adsShownFlag and starts the mobile ads SDK, whose
 * ConsentInitListener later calls initSdks; otherwise it calls initSdks at once. Any other kind
 * takes no action.
 */
package app.ads;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissHandler implements ConsentForm.OnConsentFormDismissedListener {
   public final int kind;
   public final Object target;

   public ConsentDismissHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void onConsentFormDismissed(FormError error) {
      Object target = this.target;
      switch(this.kind) {
      case 0:
         ConsentFlow flow = (ConsentFlow)target;
         if (error != null) {
            int adTypeCount = AdConfig.adTypeCount;
         }

         if (flow.consentInfo.canRequestAds()) {
            AdConfig.adsShownFlag = true;
            // getAndSet returns the old value, so the XOR is true only for the first caller; a
            // repeated dismissal cannot initialize the SDK twice.
            if (flow.adsInitStarted.getAndSet(true) ^ true) {
               MobileAds.initialize(flow.activity, new ConsentInitListener(flow));
            }
         } else {
            flow.callback.initSdks();
         }
         break;
      default:
         if (error != null) {
            int adTypeCount = AdConfig.adTypeCount;
         }
      }

   }
}
