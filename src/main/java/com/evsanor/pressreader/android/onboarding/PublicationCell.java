package com.evsanor.pressreader.android.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A publication's cell in the onboarding picker; a chosen publication's cell is checked. */
public class PublicationCell extends FrameLayout {
    public PublicationCell(Context context) {
        super(context);
    }

    public PublicationCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
        setActivated(checked);
    }

    public boolean isChecked() {
        return isSelected();
    }
}
