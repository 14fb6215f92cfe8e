package handlers;

import java.util.List;

import io.reactivex.functions.BiFunction;

/**
 * The joins of a catalog update. COMBINE_CATALOG pairs the stored titles with the custom-catalog
 * flag; FETCH keeps the latest issues once the recent orders are saved.
 */
public final class EventHandlers {
    public static final BiFunction<List, Boolean, ko.Pair<List, Boolean>> COMBINE_CATALOG = ko.Pair::new;

    public static final BiFunction<List, Boolean, List> FETCH = (latestIssues, ordersSaved) -> latestIssues;

    private EventHandlers() {
    }
}
