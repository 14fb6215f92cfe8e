package com.evsanor.pressreader.android.reading.nativeflow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.account.HomeFeedListener;
import app.issue.Article;
import banner.ArticleBannerView;

/**
 * A horizontal row of article cards laid over a newspaper's cover; each card is itemWidth by
 * itemHeight pixels. A click on a card goes to the Listener, a long click to the feed listener's
 * article menu.
 */
public class NewspaperListView extends RecyclerView {
    public int itemWidth;
    public int itemHeight;
    public HomeFeedListener listener;
    public ArticleBannerView sizeInfo;
    public Listener clickListener;

    public interface Listener {
        void onArticleClick(Article article);
    }

    public NewspaperListView(Context context) {
        this(context, null);
    }

    public NewspaperListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setListener(Listener listener) {
        this.clickListener = listener;
    }

    /** The article cards; items holds the articles. */
    public class NewspaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList items;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Article article = (Article) items.get(position);
            TextView view = (TextView) holder.itemView;
            view.setText(article.getTitle());
            view.getLayoutParams().width = itemWidth;
            view.getLayoutParams().height = itemHeight;
            view.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onArticleClick(article);
                }
            });
            view.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onArticleMenu(article, v);
                }
                return listener != null;
            });
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }
}
