package com.evsanor.pressreader.android.publications.model;

/** How a hub section orders its publications. */
public enum Sort {
    Order,
    Date,
    Title
}
