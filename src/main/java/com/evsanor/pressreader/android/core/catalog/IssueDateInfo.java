package com.evsanor.pressreader.android.core.catalog;

import app.catalog.Newspaper;
import java.util.Date;

/** The date of one issue of a publication. */
public class IssueDateInfo {

    public Date date;
    /** The publication the issue belongs to. */
    public String cid;
    /** The expunge (removed content) id of the issue, if any. */
    public String expungeId;
    public int version;
    public int revision;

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
