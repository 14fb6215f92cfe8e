package com.evsanor.pressreader.android.publications.model;

/** Whether a publication is a favourite, as the publication screens show it. */
public final class FavoriteStatus {
    public final String id;
    public final String title;
    public final boolean favorite;

    /** The new state of a publication that was just switched. */
    public FavoriteStatus(boolean favorite, String id, boolean pending) {
        this.favorite = favorite;
        this.id = id;
        this.title = "";
    }

    /** A publication by cid and title; favourite or not. */
    public FavoriteStatus(String id, String title, boolean favorite) {
        this.id = id;
        this.title = title;
        this.favorite = favorite;
    }
}
