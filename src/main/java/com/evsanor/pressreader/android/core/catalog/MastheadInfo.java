/*
 * Holds a masthead's image data as parsed by Gson: two image ids with a width and height. A nested
 * helper builds the image-URL source for an id and an integer through ImageFetcher.
 */
package com.evsanor.pressreader.android.core.catalog;

import com.google.gson.annotations.SerializedName;

import catalogdata.ImageFetch;

import java.util.Objects;

import jn.u_2;

import common.ImageFetcher;

import wn.h_2;

import xn.q;

public class MastheadInfo {
    @SerializedName("colorImageId")
    public String colorImageId;
    @SerializedName("height")
    public int height;
    @SerializedName("whiteImageId")
    public String whiteImageId;
    @SerializedName("width")
    public int width;

    public static final class ImageLoader {
        public static u_2<String> loadImageUrl(String str, int i) {
            // requireNonNull fails fast if no fetcher instance exists, before any source is built.
            ho.a_2 source = ImageFetcher.instance();
            Objects.requireNonNull(source);
            h_2 cached = new h_2<>(source);
            ImageFetch fetch = new ImageFetch(str, i, 0);
            return new q<>(cached, fetch);
        }
    }
}
