package webview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import login.AuthDialog;

/**
 * Shows an account web page (such as the account management page) full size in a dialog. The
 * callback hears when the dialog is cancelled or closed; closing it asks the owner to refresh.
 */
public class WebViewDialog extends Dialog {
    public final String url;
    public final AuthDialog.Callback callback;
    public WebView webView;

    public WebViewDialog(Activity activity, String url, AuthDialog.Callback callback) {
        super(activity);
        this.url = url;
        this.callback = callback;
        setOnCancelListener(dialog -> callback.onCancel());
        setOnDismissListener(dialog -> {
            callback.onDismiss();
            callback.onRefresh(new Bundle());
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(url);
    }
}
