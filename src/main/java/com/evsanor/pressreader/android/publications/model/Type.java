package com.evsanor.pressreader.android.publications.model;

/** What a hub section lists: every publication, or the user's own. */
public enum Type {
    All,
    Favorites
}
