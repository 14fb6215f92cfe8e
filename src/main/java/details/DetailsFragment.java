package details;

import androidx.fragment.app.Fragment;
import publications.DetailsViewModel;

/** Publication details; the search button switches its view model to publication search. */
public class DetailsFragment extends base.PageFragment {
    public static final Companion companion = new Companion();
    public DetailsViewModel viewModel;
    public androidx.recyclerview.widget.RecyclerView recycler;
    public com.evsanor.pressreader.android.view.SearchView searchView;
    public android.view.View header;
    public android.view.View footer;
    public android.view.View toolbar;
    /** How far the header has scrolled away, from 0 to 1. */
    public float scrollFraction;

    public boolean isSearching() {
        return viewModel != null && viewModel.searchState.getValue() == app.state.SearchState.PublicationsSearch;
    }

    /** The search field shows while searching. */
    public void updateToolbar() {
        if (searchView != null) {
            searchView.setVisibility(isSearching() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    /** The toolbar's background fades in as the header scrolls away. */
    public void setScrollFraction(float fraction) {
        scrollFraction = fraction;
        if (toolbar != null && toolbar.getBackground() != null) {
            toolbar.getBackground().mutate().setAlpha((int) (fraction * 255));
        }
    }

    /** The publication shown. */
    public app.catalog.Newspaper newspaper;

    /** Shows the publication; with refresh the toolbar is brought up to date too. */
    public void bindNewspaper(app.catalog.Newspaper newspaper, boolean refresh) {
        this.newspaper = newspaper;
        if (refresh) {
            updateToolbar();
        }
    }

    /** Hands the result to the fragment that opened this one, then closes. */
    public void finishWithTargetController(int resultCode, android.content.Intent data) {
        Fragment target = getTargetFragment();
        if (target != null) {
            target.onActivityResult(getTargetRequestCode(), resultCode, data);
        }
        finish();
    }

    public static final class Companion {
    }
}
