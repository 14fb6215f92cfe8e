package com.evsanor.pressreader.android.core.analytics.customprofiles;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * What a failed load of a list gives instead: an empty list.
 */
public final class ErrorFallback implements Function<Throwable, List> {
    public static final ErrorFallback INSTANCE = new ErrorFallback();

    @Override
    public List apply(Throwable error) {
        return new ArrayList();
    }
}
