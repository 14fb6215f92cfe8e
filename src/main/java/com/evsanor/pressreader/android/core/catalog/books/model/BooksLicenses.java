package com.evsanor.pressreader.android.core.catalog.books.model;

import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;
import java.util.List;

/** The book licences of the account, as the server lists them. */
public final class BooksLicenses {
    public List<License> items;
}
