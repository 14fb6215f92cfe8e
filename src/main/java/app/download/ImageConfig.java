package app.download;

import com.evsanor.pressreader.android.core.net.RestRequest;

/** Where the image server is: get().value.baseUrl is the base of masthead and page image URLs. */
public final class ImageConfig {
    public static final Current current = new Current(new ImageConfig(RestRequest.baseUrl + "/images/"));

    public final String baseUrl;

    public ImageConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static Current get() {
        return current;
    }

    /** The configuration in use; value is replaced when the server gives another one. */
    public static final class Current {
        public ImageConfig value;

        public Current(ImageConfig value) {
            this.value = value;
        }
    }
}
