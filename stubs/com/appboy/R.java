// Stands in for the Braze (Appboy) SDK's resource class: its ids are merged into the app's R in an
// Android build, so each maps to the app's id of the same name.
package com.appboy;

public final class R {
    public static final class id {
        public static final int title = com.evsanor.pdi.android.hc.R.id.title;
        public static final int text = com.evsanor.pdi.android.hc.R.id.text;
    }
}
