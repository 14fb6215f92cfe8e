/*
 * Floating action button that shows the status of the current hot spot and keeps a subscription to
 * the article service only while it is attached and its host activity is in the foreground.
 * Attaching registers activity lifecycle callbacks, draws the icon and subscribes hotSpotListener;
 * detaching disposes the subscription, releases the service and unregisters the callbacks. In
 * between, pausing the host activity disposes and releases, and resuming it subscribes again.
 * updateIcon either hides the button or tints its icon by the hot spot status.
 */
package com.evsanor.pressreader.android.core.hotzone.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Pair;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evsanor.pdi.android.hc.R;

import hotspot.HotSpotHelper;

import transitions.AccountAuthorizer;

import config.AppConfiguration;

import app.core.ServiceLocator;

import app.dispatch2.OnClickHandler;

import app.model.NetworkUtils;

import hotspots.HotSpot;

import app.viewer.CallbackAdapter;

public class HotSpotFloatingButton extends FloatingActionButton {

    public static final int DEFAULT_STATE = 0;

    /**
     * Set by onAttachedToWindow and by resume of the host activity; it is disposed on pause and on
     * detach.
     */
    public io.reactivex.disposables.Disposable subscription;
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public CallbackAdapter hotSpotListener;

    public HotSpotFloatingButton(Context context) {
        super(context);
        initialize(context);
    }

    public HotSpotFloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public HotSpotFloatingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((Application) getContext().getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleCallbacks);
        // Draws the icon straight away from the service's current hot spot; updateIcon reads only
        // the pair's first element.
        Pair<HotSpot, Boolean> pair = new Pair<HotSpot, Boolean>(ServiceLocator.getInstance().getArticleService().currentHotSpot, Boolean.FALSE);
        updateIcon(pair);

        // Subscribes only when there is no live subscription, so a re-attach does not add a second
        // one.
        if ((subscription == null) || subscription.isDisposed()) {
            subscription = ServiceLocator.getInstance().getArticleService().subscribe(hotSpotListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Each dispose is paired with a release of the article service, matching the pause
        // callback below.
        subscription.dispose();
        ServiceLocator.getInstance().getArticleService().release();
        ((Application) getContext().getApplicationContext()).unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        super.onDetachedFromWindow();
    }

    /**
     * Runs from every constructor and creates the lifecycle callbacks; onAttachedToWindow
     * registers them on the Application and onDetachedFromWindow unregisters them.
     */
    public void initialize(Context context) {
        setOnClickListener(new OnClickHandler(this, 8));

        hotSpotListener = new CallbackAdapter(this, 0);

        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resubscribes only when the pause callback has disposed the subscription; a null
                // subscription means the view was never attached, and attaching takes care of that
                // case.
                if (activity == AccountAuthorizer.getActivity(getContext()))
                    if (subscription != null && subscription.isDisposed()) {
                        subscription = ServiceLocator.getInstance().getArticleService().subscribe(hotSpotListener);
                    }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Only the activity that AccountAuthorizer reports for this view's context stops
                // the subscription; pauses of other activities are ignored.
                if (activity == AccountAuthorizer.getActivity(getContext()))
                    if (subscription != null && !subscription.isDisposed()) {
                        subscription.dispose();
                        ServiceLocator.getInstance().getArticleService().release();
                    }
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
    }

    public void updateIcon(Pair<HotSpot, Boolean> pair) {
        AppConfiguration.DeviceSettings ds = ServiceLocator.getInstance().getAppConfiguration().deviceSettings;
        // Hides the button when either device setting hides it, when there is no pair, when the
        // status is 0, or when offline.
        if (ds.hideHotSpot || ds.hideFloatingButtons || pair == null || pair.first.status == 0 || !NetworkUtils.isConnected()) {
            hide();
        } else {
            HotSpotHelper helper = ServiceLocator.getInstance().getArticleService();
            HotSpot hotset = pair.first;
            // Status 4 selects the restricted color, 1 the active color, and any other nonzero
            // status the inactive color.
            int color = helper.context.getResources().getColor(R.color.hotspot_inactive);
            if (hotset.status == 4)
                color = helper.context.getResources().getColor(R.color.hotspot_restricted);
            else if (hotset.status == 1)
                color = helper.context.getResources().getColor(R.color.hotspot_active);

            // mutate() gives this button its own drawable state, so the tint does not spread to
            // other users of the same resource.
            Drawable drawable = helper.context.getResources().getDrawable(R.drawable.i_hotspot).mutate();

            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, color);
            setImageDrawable(drawable);
            show();
        }
    }
}
