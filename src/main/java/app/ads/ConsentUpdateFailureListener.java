/*
 * When consent information fails to update, goes straight to the flow's initSdks, so startup
 * continues without any consent form.
 */
package app.ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
   public final ConsentFlow flow;

   public ConsentUpdateFailureListener(ConsentFlow flow) {
      this.flow = flow;
   }

   public final void onConsentInfoUpdateFailure(FormError error) {
      this.flow.callback.initSdks();
   }
}
