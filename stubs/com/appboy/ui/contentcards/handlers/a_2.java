// Stands in for Braze's (Appboy's) content-card sort order under its obfuscated name: Braze puts
// pinned cards first and newer cards before older ones. No Braze cards exist here, so the order
// is kept as it is.
package com.appboy.ui.contentcards.handlers;

import java.util.Comparator;

public final class a_2 {
    public static final Comparator<Object> d = (first, second) -> 0;
}
