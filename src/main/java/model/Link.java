package model;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A link placed on a page of the replica: what it opens (type), its address and the page it is on.
 */
public class Link {

    public enum Type {
        video,
        youtube,
        audio,
        imageGallery,
        webView,
        page
    }

    public Type type;
    public String url;
    public int pageNumber;
    /** The images of a gallery link. */
    public ArrayList<String> resourceIds;

    /** Whether the link's content covers the whole screen. */
    public boolean isFullscreen() {
        return false;
    }

    /** Places the link's content again after the page moved. */
    public void relayout() {
    }

    /** Takes the link's content off the page. */
    public void detach(ViewGroup parent) {
    }

    /** Offered a back press; true when the link used it and is gone from the page. */
    public boolean handleBack(ViewGroup parent) {
        return false;
    }
}
