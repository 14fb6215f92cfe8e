/*
 * Chooses the view holder for each row type of a search results list. Type 1 gets the newsfeed
 * base holder. Types 2 and 101–106 get an article row, inflated from a tablet or a phone layout
 * according to the flag given at construction. Every other type is handed to the parent factory.
 */
package app.download;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evsanor.pdi.android.hc.R;

public final class SearchArticleAdapter extends FeedViewHolderFactory {
	public final boolean isTablet;

	@Override
	public ArticleHolderBase<?> createViewHolder(ViewGroup parent, int viewType) {
		Object holder;
		switch (viewType) {
			case 1:
				holder = NewsfeedBaseViewHolder.companion.create(parent);
				break;
			case 2:
			case 101:
			case 102:
			case 103:
			case 104:
			case 105:
			case 106:

				if (isTablet) {
					SimilarArticleViewHolder.Companion similarCompanion = SimilarArticleViewHolder.Companion;
					LayoutInflater inflater = LayoutInflater.from(parent != null ? parent.getContext() : null);
					// With attachToRoot false, the parent only supplies layout params and the view
					// comes back unattached, so the list can add it itself.
					View view = inflater.inflate(R.layout.search_tablet_article, parent, false);
					holder = new SimilarArticleViewHolder(view);
				} else {
					ArticlePreviewViewHolder.Companion companion = ArticlePreviewViewHolder.Companion;
					LayoutInflater inflater = LayoutInflater.from(parent != null ? parent.getContext() : null);
					View view = inflater.inflate(R.layout.search_phone_article, parent, false);
					holder = new ArticlePreviewViewHolder(view);
				}
				break;

			default:
				return super.createViewHolder(parent, viewType);
		}

		return (ArticleHolderBase) holder;
	}

	/**
	 * The flag is final, so every article row made by one adapter uses the same layout.
	 */
	public SearchArticleAdapter(boolean isTablet) {
		this.isTablet = isTablet;
	}
}
