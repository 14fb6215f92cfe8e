package search;

import java.util.ArrayList;
import java.util.List;

/** Runs searches; each loader writes its items into its owner's shared state. */
public class SearchRepository {
    public final State state = new State();
    /** Responses handled so far, including ones that yield no items. */
    public int requestCount;

    public static class State {
        public final Data data = new Data();
    }

    public static class Data {
        public List<?> items = new ArrayList<>();
    }

    /** Loads one page of results for its owner. */
    public static class Loader {
        public final SearchRepository owner;

        public Loader(SearchRepository owner) {
            this.owner = owner;
        }
    }
}
