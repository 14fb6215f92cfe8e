/*
 * Receives the thumbnail URL for a NewspaperViewHolder and starts the image loads. While the
 * holder's image size is unknown, it first loads a copy at width Dimensions.scale(1) into a
 * HolderBoundsTarget to learn that size. It also builds a width-80 URL that is attached to the
 * main request through c0. The main request, at the requested width, goes to an
 * AnimatedDrawableTarget, which is stored on the holder.
 */
package app.download;

import android.content.Context;
import android.text.TextUtils;

import display.Dimensions;

import images.ImageCleaner;
import images.ImageUrlBuilder;

import java.util.Objects;

import thumbnails.ThumbnailParams;

public final class ThumbnailLoadCallback implements nn.e {
    public final boolean animate;
    public final Context context;
    public final NewspaperViewHolder holder;
    public final ThumbnailParams request;

    public ThumbnailLoadCallback(NewspaperViewHolder newspaperViewHolder, Context context, ThumbnailParams thumbnailParams, boolean z) {
        this.holder = newspaperViewHolder;
        this.context = context;
        this.request = thumbnailParams;
        this.animate = z;
    }

    @Override
    public final void accept(Object obj) {
        NewspaperViewHolder newspaperViewHolder = this.holder;
        Context context = this.context;
        ThumbnailParams request = this.request;
        boolean z = this.animate;
        String str = (String) obj;
        Objects.requireNonNull(newspaperViewHolder);
        // An empty or null URL ends the callback before any target is touched.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        ImageCleaner.clearTarget(context, newspaperViewHolder.backgroundTarget);
        newspaperViewHolder.backgroundTarget = null;
        g4.f_2 thumbnailUrl = null;
        // Size probing only happens while the bounds width is 0. Width changes are made on the
        // cloned params, and the main request below is built from request.
        if (newspaperViewHolder.bounds.width() == 0) {
            ThumbnailParams sizedRequest = (ThumbnailParams) request.clone();
            sizedRequest.width = Dimensions.scale(1);
            com.bumptech.glide.l_2 r = com.bumptech.glide.c_2.e(context).r(ImageUrlBuilder.create(str, sizedRequest.build()));
            HolderBoundsTarget holderBoundsTarget = new HolderBoundsTarget(newspaperViewHolder);
            r.Q(holderBoundsTarget, null, r, v4.e.a);
            newspaperViewHolder.backgroundTarget = holderBoundsTarget;
            sizedRequest.width = Dimensions.scale(80);
            thumbnailUrl = ImageUrlBuilder.create(str, sizedRequest.build());
        }
        // When the bounds are already known, thumbnailUrl stays null and that null is what gets
        // passed to the attached request.
        com.bumptech.glide.l_2 r2 = com.bumptech.glide.c_2.e(context).r(ImageUrlBuilder.create(str, request.build()))
                .c0(com.bumptech.glide.c_2.e(context).r(thumbnailUrl));
        AnimatedDrawableTarget animatedDrawableTarget = new AnimatedDrawableTarget(newspaperViewHolder, z);
        r2.Q(animatedDrawableTarget, null, r2, v4.e.a);
        // Stored so that bindNewspaper and unbind can clear it before the next load.
        newspaperViewHolder.foregroundTarget = animatedDrawableTarget;
    }
}
