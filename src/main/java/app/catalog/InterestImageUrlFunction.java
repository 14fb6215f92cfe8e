package app.catalog;

import interests.Interest;

/**
 * Maps the image server's base URL to the URL of an interest's thumbnail at the given width.
 */
public final class InterestImageUrlFunction implements io.reactivex.functions.Function<String, String> {
    public final Interest interest;
    public final int width;
    public final int kind;

    public InterestImageUrlFunction(Interest interest, int width, int kind) {
        this.interest = interest;
        this.width = width;
        this.kind = kind;
    }

    @Override
    public String apply(String baseUrl) {
        return baseUrl + "interests/" + interest.thumbnail + "?width=" + width;
    }
}
