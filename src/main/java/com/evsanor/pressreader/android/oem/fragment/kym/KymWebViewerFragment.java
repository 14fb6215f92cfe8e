package com.evsanor.pressreader.android.oem.fragment.kym;

import com.evsanor.pressreader.android.core.RouterFragment;

/**
 * The page that shows a KYM web panel opened from a link ("WEB_URL" in its arguments).
 */
public class KymWebViewerFragment extends RouterFragment {

    /** How the viewer is shown: a small panel, full screen, or kept as it is. */
    public enum ViewMode {
        SMALL, FULLSCREEN, KEEP
    }
}
