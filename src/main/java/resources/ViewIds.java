package resources;

import com.evsanor.pdi.android.hc.R;

/** Ids of the order form's views that the form binding looks up. */
public final class ViewIds {
    public static final int checkboxes_listen = R.id.checkboxes_listen;
    public static final int order_cb_include_supplements = R.id.order_cb_include_supplements;
    public static final int order_cb_subscribe_splitter = R.id.order_cb_subscribe_splitter;
    public static final int payment_options_loader = R.id.payment_options_loader;
    public static final int see_all_payment_options = R.id.see_all_payment_options;
    public static final int service_spinner_splitter = R.id.service_spinner_splitter;
}
