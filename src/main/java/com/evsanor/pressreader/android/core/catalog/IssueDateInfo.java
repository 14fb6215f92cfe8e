package com.evsanor.pressreader.android.core.catalog;

import app.catalog.Newspaper;
import java.util.Date;

/** The date of one issue of a publication. */
public class IssueDateInfo {

    public Date date;

    public IssueDateInfo() {
    }

    public IssueDateInfo(Date date) {
        this.date = date;
    }

    /** The issue a catalog entry stands for. */
    public IssueDateInfo(Newspaper newspaper) {
        this.date = newspaper.date;
    }
}
