package com.evsanor.pressreader.android.oem.fragment.kym;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.appboy.ui.inappmessage.InAppMessageClickListener;
import com.evsanor.pdi.android.hc.R;

import app.observers.ViewClickListener;

/**
 * The page that shows a KYM web panel opened from a link ("WEB_URL" in its arguments): a small panel at the bottom
 * (smallview=1) or the full screen (fullscreen=1). Its links go through the panel's handleUriParams in that mode;
 * the small panel's buttons close it or take it to the full screen, the full screen's button closes it.
 */
public class KymWebViewerFragment extends Fragment {

    /** How the viewer is shown: a small panel, full screen, or kept as it is. */
    public enum ViewMode {
        SMALL, FULLSCREEN, KEEP
    }

    public ViewMode viewMode;
    public KyMWebViewerLayout webViewer;
    public View smallButtons;
    public View fullScreenButtons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kym_web_viewer, container, false);
        Uri uri = Uri.parse(requireArguments().getString("WEB_URL"));
        webViewer = view.findViewById(R.id.kym_web_viewer);
        smallButtons = view.findViewById(R.id.kym_small_buttons);
        fullScreenButtons = view.findViewById(R.id.kym_fullscreen_buttons);
        view.findViewById(R.id.kym_small_close).setOnClickListener(new com.appboy.ui.inappmessage.ViewClickListener(this, 13));
        view.findViewById(R.id.kym_expand).setOnClickListener(new ViewClickListener(this, 14));
        view.findViewById(R.id.kym_fullscreen_close).setOnClickListener(new InAppMessageClickListener(this, 15));
        setMode("1".equals(uri.getQueryParameter("fullscreen")) ? ViewMode.FULLSCREEN : ViewMode.SMALL);
        webViewer.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Boolean handled = webViewer.handleUriParams(viewMode, Uri.parse(url), true);
                if (handled != null) {
                    return handled;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // no installed app handles this link; the panel stays as it is
                }
                return true;
            }
        });
        webViewer.webView.loadUrl(uri.toString());
        return view;
    }

    /** The small panel takes the lower part of the screen, with its buttons; the full screen all of it. */
    public void setMode(ViewMode mode) {
        viewMode = mode;
        boolean small = mode == ViewMode.SMALL;
        smallButtons.setVisibility(small ? View.VISIBLE : View.GONE);
        fullScreenButtons.setVisibility(small ? View.GONE : View.VISIBLE);
        ViewGroup.LayoutParams params = webViewer.webView.getLayoutParams();
        params.height = small ? getResources().getDisplayMetrics().heightPixels / 3 : ViewGroup.LayoutParams.MATCH_PARENT;
        webViewer.webView.setLayoutParams(params);
    }

    /** The close button of the panel: the viewer is removed from its host. */
    public static void handleClick(KymWebViewerFragment fragment, View view) {
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commit();
    }

    /** The small panel's action button: the page goes full screen. */
    public static void onActionClick(KymWebViewerFragment fragment, View view) {
        fragment.setMode(ViewMode.FULLSCREEN);
    }
}
