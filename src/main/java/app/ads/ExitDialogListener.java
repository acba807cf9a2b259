package app.ads;

import android.content.DialogInterface;

/**
 * Click handler for the exit dialog; only when exitApp is true does it end the process.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
   public final boolean exitApp;
   public final AdsHelper manager;

   public ExitDialogListener(AdsHelper manager, boolean exitApp) {
      this.manager = manager;
      this.exitApp = exitApp;
   }

   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      if (this.exitApp) {
         // Finishes the helper's screen (the splash, or Home) before ending the process.
         this.manager.activity.finish();
         // Ends the whole process, not just the current activity.
         System.exit(0);
      }

   }
}
