package com.evsanor.pressreader.android.reading.nativeflow.comments;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.core.ServiceLocator;
import app.issue.Article;
import comments.CommentsAdapter;
import com.evsanor.pressreader.android.core.Service;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import model.CommentsThread;

/**
 * An article's comments laid out inline, without a list: rows are made by the adapter and added
 * one by one to commentsContainer. listContainer is the parent the rows are inflated against.
 */
public class RawCommentsThreadView extends LinearLayout {
    /** The deepest reply level shown indented. */
    public static final int MAX_LEVEL = 5;

    public CommentsThread thread;
    public CommentsAdapter adapter;
    public ViewGroup listContainer;
    public ViewGroup commentsContainer;
    /** Told when the reader opens the replies; set by the article view. */
    public Object listener;
    public Service service;
    public Article article;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public RawCommentsThreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        listContainer = this;
        commentsContainer = this;
    }

    public RawCommentsThreadView(Context context, AttributeSet attrs, Object listener, Service service) {
        this(context, attrs);
        this.listener = listener;
        this.service = service;
    }

    public void setThread(CommentsThread thread, Handler listener) {
        this.thread = thread;
        this.adapter = new CommentsAdapter(thread, listener);
    }

    /**
     * Fetches the article's comments and shows the first ten rows, then a "show more" footer
     * when there are more (see CallbackDispatcher.l).
     */
    public void load(Service service, Article article, String commentId) {
        this.service = service;
        this.article = article;
        disposables.add(ServiceLocator.getInstance().graph.commentsRepository.get().fetch(service, article)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    setThread(loaded, null);
                    commentsContainer.removeAllViews();
                    disposables.add(new wn.c_2<Object>(new app.feed2.CallbackDispatcher(this, 0))
                            .subscribe(item -> {
                                Pair pair = (Pair) item;
                                if (pair.second instanceof CommentsAdapter.CommentViewHolder) {
                                    bindComment((Integer) pair.first, (CommentsAdapter.CommentViewHolder) pair.second);
                                }
                                commentsContainer.addView(((androidx.recyclerview.widget.RecyclerView.ViewHolder) pair.second).itemView);
                            }));
                }, error -> { }));
    }

    /** Stops loading and drops the rows. */
    public void release() {
        disposables.clear();
        commentsContainer.removeAllViews();
    }

    public void bindComment(int position, CommentsAdapter.CommentViewHolder holder) {
        adapter.onBindViewHolder(holder, position);
    }

    /** Replaces the first rows and the "show more" footer with every comment of the thread. */
    public void showAllComments() {
        commentsContainer.removeAllViews();
        for (int position = 0; position < thread.getCount(); position++) {
            CommentsAdapter.CommentViewHolder holder =
                    (CommentsAdapter.CommentViewHolder) adapter.onCreateViewHolder(listContainer, 0);
            bindComment(position, holder);
            commentsContainer.addView(holder.itemView);
        }
    }
}
