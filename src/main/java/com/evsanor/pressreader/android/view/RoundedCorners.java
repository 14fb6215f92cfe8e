package com.evsanor.pressreader.android.view;

/**
 * How a corner radius is given.
 */
public final class RoundedCorners {
    public enum RadiusMode {
        /** In pixels. */
        ABSOLUTE,
        /** As a share of the shorter side. */
        RELATIVE
    }

    private RoundedCorners() {
    }
}
