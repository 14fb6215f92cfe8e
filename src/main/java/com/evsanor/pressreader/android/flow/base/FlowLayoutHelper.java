package com.evsanor.pressreader.android.flow.base;

import android.content.Context;

/** The size of the flow's area, in pixels and in dp, as the last layout pass gave it. */
public class FlowLayoutHelper {
    public int width;
    public int height;
    public float widthDp;
    public float heightDp;

    public void onSizeChanged(Context context, int width, int height) {
        float density = context.getResources().getDisplayMetrics().density;
        this.width = width;
        this.height = height;
        this.widthDp = width / density;
        this.heightDp = height / density;
    }
}
