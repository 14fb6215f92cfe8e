package com.appboy.ui;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders service name entries by their display names, ignoring case.
 */
public final class d_2 implements Comparator<Map.Entry<String, String>> {

    public static final d_2 c = new d_2();

    /** Orders catalog categories by their position in the catalog. */
    public static final Comparator<catalog.Category> d = (first, second) -> Integer.compare(first.order, second.order);

    @Override
    public int compare(Map.Entry<String, String> a, Map.Entry<String, String> b) {
        return String.valueOf(a.getValue()).compareToIgnoreCase(String.valueOf(b.getValue()));
    }
}
