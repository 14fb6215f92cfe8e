package search;

import java.util.Collections;
import java.util.List;

import app.model.ServiceLookup;
import books.BooksRepository;

/**
 * The search screen's controller over the books repository and the user's services. Its state is
 * changed in place as results arrive.
 */
public final class SearchController {
    public final BooksRepository booksRepository;
    public final ServiceLookup serviceLookup;
    public final State state = new State();

    public SearchController(BooksRepository booksRepository, ServiceLookup serviceLookup) {
        this.booksRepository = booksRepository;
        this.serviceLookup = serviceLookup;
    }

    public static final class State {
        public final Results results = new Results();
    }

    public static final class Results {
        public List<Object> items = Collections.emptyList();
    }

    /**
     * Loads results into its controller's state.
     */
    public static final class ResultsLoader {
        public final SearchController controller;

        public ResultsLoader(SearchController controller) {
            this.controller = controller;
        }
    }
}
