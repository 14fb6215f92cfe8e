package adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.publications.model.Section;
import com.evsanor.pressreader.android.publications.model.Sort;
import com.evsanor.pressreader.android.publications.view.PublicationsFeaturedView;
import com.evsanor.pressreader.android.publications.view.PublicationsHeaderView;
import com.evsanor.pressreader.android.publications.view.PublicationsSectionView;

import java.util.ArrayList;
import java.util.List;

import app.localstore.PublicationsHeaderListener;
import app.observers.ViewClickListener;
import kotlin.Pair;
import ve.BooksViewModel;

/**
 * The sections of the publications hub: a section's header (See all opens its list) and its row
 * of titles, the featured row (the catalogue's order) in large cells. Clicks go to the hub
 * listener of the page that shows the list.
 */
public class SectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Object> items = new ArrayList<>();
    public final BooksViewModel owner = new BooksViewModel();

    /** Replaces the sections with these. */
    public void setSections(List<?> sections, Context context) {
        items.clear();
        items.addAll(sections);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        owner.hubListener = (BooksViewModel.HubListener) FragmentManager.findFragment(recyclerView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A header's type, 1; a section's row 0, or 2 for the featured one. */
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof HubItemView) {
            return ((HubItemView<?>) item).getType();
        }
        return ((Section) ((Pair<?, ?>) item).getFirst()).getSort() == Sort.Order ? 2 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        android.view.View view;
        if (viewType == 1) {
            view = new PublicationsHeaderView(context, null);
        } else {
            PublicationsSectionView section = viewType == 2 ? new PublicationsFeaturedView(context, null) : new PublicationsSectionView(context, null);
            section.setup(((app.search.RefreshFragment) owner.hubListener).getViewModel().getThumbnailUrl(), viewType == 2 ? NewspaperFilter.FilterKind.Featured : NewspaperFilter.FilterKind.All);
            view = section;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (holder.itemView instanceof PublicationsHeaderView) {
            PublicationsHeaderView header = (PublicationsHeaderView) holder.itemView;
            HubItemView.PublicationsHeader headerItem = (HubItemView.PublicationsHeader) item;
            header.setup(headerItem.firstItem().getFilter().title, true, false, false);
            header.setListener(new PublicationsHeaderListener(owner, headerItem));
            header.setOnClickListener(new ViewClickListener(header, 21));
        } else {
            ((PublicationsSectionView) holder.itemView).setItems((List<HubItemView<?>>) ((Pair<?, ?>) item).getSecond());
        }
    }
}
