/*
 * Shared state for interest thumbnails: listener performs loads and selections, and disposables
 * collects observers from PreDrawInterestBinder.
 */
package app.publications;

import android.graphics.Bitmap;

import interests.Interest;

public final class InterestImageLoader {
    /**
     * Null until assigned; InterestImageCallback skips loads while it is null.
     */
    public Callbacks listener;
    public mn.a_2 disposables;

    public InterestImageLoader() {
        this.disposables = new mn.a_2();
    }

    public interface Callbacks {
        void loadImage(String url, int width, kotlin.jvm.functions.Function1<? super Bitmap, kotlin.Unit> outProvider);

        void notifySelected(Interest interest);
    }
}
