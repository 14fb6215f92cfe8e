package app.masthead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evsanor.pdi.android.hc.R;

/** A popup showing a publication's masthead: its logo, or its title when no logo is stored. */
public class MastHeadPopup extends PopupWindow {
    public MastHeadPopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.mast_head_popup, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
