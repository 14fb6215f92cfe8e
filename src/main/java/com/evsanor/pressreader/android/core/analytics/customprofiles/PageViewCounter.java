package com.evsanor.pressreader.android.core.analytics.customprofiles;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.library.MyLibraryItem;

/** The pages of each issue the reader has seen, for the custom profiles. */
public class PageViewCounter {
    public final Map<String, Set<Integer>> pages = new HashMap<>();

    public synchronized void trackPage(int page, MyLibraryItem.IssueInfo issue) {
        String key = issue.getSlug() + "/" + issue.getDate();
        Set<Integer> seen = pages.get(key);
        if (seen == null) {
            seen = new HashSet<>();
            pages.put(key, seen);
        }
        seen.add(page);
    }

    public synchronized int getCount(MyLibraryItem.IssueInfo issue) {
        Set<Integer> seen = pages.get(issue.getSlug() + "/" + issue.getDate());
        return seen == null ? 0 : seen.size();
    }
}
