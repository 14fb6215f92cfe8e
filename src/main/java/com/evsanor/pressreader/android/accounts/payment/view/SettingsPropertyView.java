package com.evsanor.pressreader.android.accounts.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsanor.pdi.android.hc.R;

import resources.ResourceUtils;

/** A settings row showing a name over its value, such as a plan or a price. */
public class SettingsPropertyView extends LinearLayout {
    public final TextView name;
    public final TextView value;

    public SettingsPropertyView(Context context) {
        this(context, null);
    }

    public SettingsPropertyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ResourceUtils.getLayoutInflater(context).inflate(R.layout.settings_property_view, this);
        name = findViewById(R.id.name);
        value = findViewById(R.id.value);
    }
}
