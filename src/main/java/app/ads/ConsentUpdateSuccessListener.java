/*
 * After consent information updates, asks the UMP library to load and show the form only if one is
 * available; the library decides whether it is required, and ConsentDismissHandler kind 0 handles
 * the close. With no form available, it calls initSdks straight away.
 */
package app.ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
   public final ConsentFlow flow;

   public ConsentUpdateSuccessListener(ConsentFlow flow) {
      this.flow = flow;
   }

   public final void onConsentInfoUpdateSuccess() {
      ConsentFlow flow = this.flow;
      if (flow.consentInfo.isConsentFormAvailable()) {
         UserMessagingPlatform.loadAndShowConsentFormIfRequired(flow.activity, new ConsentDismissHandler(flow, 0));
      } else {
         flow.callback.initSdks();
      }
   }
}
