package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that tells its listener when its layout changed, so the listener can place it. */
public class OrderImageView extends AppCompatImageView {

    public interface Listener {
        void layoutSender(OrderImageView sender);
    }

    public Listener listener;

    public OrderImageView(Context context) {
        super(context);
    }

    public OrderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && listener != null) {
            listener.layoutSender(this);
        }
    }
}
