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

    /** The close button of the panel: the viewer is removed from its host. */
    public static void handleClick(KymWebViewerFragment fragment, android.view.View view) {
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commit();
    }
}
