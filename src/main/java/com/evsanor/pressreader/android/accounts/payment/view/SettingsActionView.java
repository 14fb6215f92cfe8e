package com.evsanor.pressreader.android.accounts.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evsanor.pdi.android.hc.R;

import resources.ResourceUtils;

/** A settings row that is a single tappable label, such as "Manage subscription". */
public class SettingsActionView extends FrameLayout {
    public final TextView name;

    public SettingsActionView(Context context) {
        this(context, null);
    }

    public SettingsActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ResourceUtils.getLayoutInflater(context).inflate(R.layout.settings_action_view, this);
        name = findViewById(R.id.name);
    }
}
