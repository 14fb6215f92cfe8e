package com.evsanor.pressreader.android.reading.nativeflow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.account.HomeFeedListener;
import app.download.PageItem;
import banner.ArticleBannerView;

/** The pages of a page set: the first page's image and a line about the pages. */
public class PageSetView extends LinearLayout {
    public final ImageView imageView;
    public final TextView infoView;
    /** Names this view's page loads in PageSetCache. */
    public String key;
    public boolean outerPaddingNeeded = true;

    public PageSetView(Context context) {
        this(context, null);
    }

    public PageSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        infoView = new TextView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(infoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOuterPaddingNeeded(boolean needed) {
        this.outerPaddingNeeded = needed;
    }

    /**
     * pages are image URLs or PageItems; the first one is shown. enabled dims the pages of a
     * newspaper that is not available; showInfo shows the info line.
     */
    public void bind(List<?> pages, Object pageInfo, boolean enabled, boolean showInfo, HomeFeedListener listener, ArticleBannerView sizeInfo) {
        if (pages != null && !pages.isEmpty()) {
            Object first = pages.get(0);
            String url = first instanceof PageItem ? ((PageItem) first).imageUrl : String.valueOf(first);
            key = url;
            app.download.PageSetCache.targets.put(key, Glide.with(getContext()).load(url).into(imageView));
        }
        imageView.setAlpha(enabled ? 1f : 0.5f);
        infoView.setText(pageInfo != null ? pageInfo.toString() : null);
        infoView.setVisibility(showInfo ? VISIBLE : GONE);
    }
}
