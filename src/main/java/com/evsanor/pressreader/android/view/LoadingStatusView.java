package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows that a list is loading, or a message (with a retry button when the failure can be retried)
 * in place of the list.
 */
public class LoadingStatusView extends LinearLayout {
    public final ProgressBar progress;
    public final TextView message;
    public final Button button;

    public LoadingStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        button = new Button(context);
        button.setText(android.R.string.ok);
        addView(progress);
        addView(message);
        addView(button);
        hide();
    }

    /** The progress, with the text under it when one is given. */
    public void showLoading(String text) {
        setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        message.setVisibility(text != null ? View.VISIBLE : View.GONE);
        message.setText(text);
        button.setVisibility(View.GONE);
    }

    /** The text, with the button when retry is offered. */
    public void showMessage(String text, boolean retry) {
        setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        message.setVisibility(View.VISIBLE);
        message.setText(text);
        button.setVisibility(retry ? View.VISIBLE : View.GONE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    private app.model.Resource<?> status;

    /** The load state shown last, or null. */
    public app.model.Resource<?> getStatus() {
        return status;
    }

    /** Shows a load's state: progress while it loads, the error with a retry when it failed, else nothing. */
    public void setStatus(app.model.Resource<?> status) {
        this.status = status;
        if (status instanceof app.model.Resource.Loading) {
            showLoading(null);
        } else if (status instanceof app.model.Resource.Error) {
            showMessage(((app.model.Resource.Error<?>) status).message, ((app.model.Resource.Error<?>) status).canRetry);
        } else {
            hide();
        }
    }
}
