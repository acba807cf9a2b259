package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's ConsentForm; no form is ever shown.
 */
public interface ConsentForm {

    /** Stand-in for ConsentForm.OnConsentFormDismissedListener. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
