// Stands in for the Braze (Appboy) UI library's resource class: its ids are merged into the app's R
// in an Android build, so each maps to the app's resource of the same name.
package com.appboy.ui;

public final class R {
    public static final class attr {
        public static final int colorPrimary = com.evsanor.pdi.android.hc.R.attr.colorPrimary;
    }

    public static final class dimen {
        public static final int abc_action_bar_default_height_material = com.evsanor.pdi.android.hc.R.dimen.abc_action_bar_default_height_material;
    }

    public static final class style {
        public static final int TextAppearance_AppCompat_Widget_Button = com.evsanor.pdi.android.hc.R.style.TextAppearance_AppCompat_Widget_Button;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = com.evsanor.pdi.android.hc.R.style.TextAppearance_AppCompat_Widget_Button_Borderless_Colored;
    }

    public static final class id {
        public static final int image = com.evsanor.pdi.android.hc.R.id.image;
        public static final int content = com.evsanor.pdi.android.hc.R.id.content;
        public static final int search_mag_icon = com.evsanor.pdi.android.hc.R.id.search_mag_icon;
    }
}
