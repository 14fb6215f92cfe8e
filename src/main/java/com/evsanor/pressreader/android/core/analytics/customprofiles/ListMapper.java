package com.evsanor.pressreader.android.core.analytics.customprofiles;

import java.util.List;

/**
 * Mappers of lists.
 */
public final class ListMapper implements io.reactivex.functions.Function<List, Object> {
    /** The list's first item. */
    public static final ListMapper FIRST_ITEM = new ListMapper();

    @Override
    public Object apply(List list) {
        return list.get(0);
    }
}
