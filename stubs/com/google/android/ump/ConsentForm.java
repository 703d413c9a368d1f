// Stand-in for the UMP (User Messaging Platform) consent form: only its dismissal listener is used.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** formError is null when the form was not needed or closed normally. */
        void onConsentFormDismissed(FormError formError);
    }
}
