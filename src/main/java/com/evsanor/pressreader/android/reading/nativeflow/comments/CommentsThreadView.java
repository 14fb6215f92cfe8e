/*
 * Shows comments in a RecyclerView, with the composer as the flipper's next child, and reports
 * back to its host through Listener. The constructor binds the toolbar, composer and buttons and
 * sets the header. displayThread then attaches the adapter, passes a focus position on to the
 * list, and opens the composer at once for an empty thread. Its handleCommentMessage first lets
 * the base class try each message, then handles article votes, reply, edit, post completion and
 * text-state codes. backAction steps back from the composer or dismisses the screen.
 */
package com.evsanor.pressreader.android.reading.nativeflow.comments;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appboy.ui.inappmessage.ViewClickListener;
import com.appboy.ui.inappmessage.InAppMessageClickListener;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.view.RecyclerViewEx;

import votes.VoteResultHandler;

import app.dispatch.TaskDispatcher;

import app.core.ServiceLocator;

import io.reactivex.Single;

import app.catalog3.SocialVoter;

import mainthread.MainScheduler;

import model.ArticleAction;

import observers.ConsumerObserver;

import adapters.CommentAdapter;

import access.AccessUtils;

import app.issue.Article;

public class CommentsThreadView extends BaseCommentsThreadView {
    public static final int DEFAULT_VALUE = 0;
    public Listener listener;

    /**
     * When past the first child, steps back one child, and hides the keyboard once the list at
     * index 0 is showing again. On the list itself, it asks the listener to dismiss.
     */
    public Runnable backAction = new Runnable() {
        @Override
        public void run() {
            if (viewSwitcher.getDisplayedChild() > 0) {
                showPreviousView();
                if (viewSwitcher.getDisplayedChild() == 0) {
                    InputMethodManager keyboard = (InputMethodManager) ServiceLocator.getInstance().appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    keyboard.hideSoftInputFromWindow(commentList.getWindowToken(), 0);
                }
            } else {
                listener.dismiss();
            }
        }
    };

    public final RecyclerViewEx commentList;
    public View dialogBack;

    public CommentsThreadView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        findViewById(com.appboy.ui.R.id.content);

        commentList = (RecyclerViewEx) findViewById(R.id.scroll_container);
        commentList.setLayoutManager(new LinearLayoutManager(context));

        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        addCommentView = (AddCommentView) findViewById(R.id.add_comment_view);
        addCommentButton = (TextView) findViewById(R.id.add_comment);
        addCommentButton.setOnClickListener(new InAppMessageClickListener(this, 24));

        dialogBack = findViewById(R.id.dialog_back);
        dialogBack.setOnClickListener(new ViewClickListener(this, 23));

        updateHeader();
    }

    @Override
    public int getContentView() {
        return R.layout.article_comments_layout;
    }

    public void setListener(Listener l) {
        listener = l;
    }

    @Override
    public final void displayThread() {
        addCommentView.setCommentsThread(commentsThread);

        // An empty thread goes straight to the composer, and the back control is hidden in every
        // case here, even when access is refused.
        if (commentsThread.size() == 0) {
            showNewCommentIfEmpty();
            dialogBack.setVisibility(View.GONE);
        }

        updateHeader();
        commentList.setVisibility(View.VISIBLE);
        commentList.setAdapter(adapter);

        // scroll to the focused comment, or to the top if it is not found
        int position = -1;
        // The value passed on is position plus one: a match at index 2 gives 3, and no match or a
        // null focus id gives 0.
        if (focusCommentId != null) {
            for (int i = 0; i < commentsThread.comments.size(); i++) {
                if (focusCommentId.equals(commentsThread.comments.get(i).id)) {
                    position = i;
                    break;
                }
            }
        }
        commentList.o0(position + 1);
    }

    public final void showNewCommentIfEmpty() {
        // Without access the host shows its login prompt, and the composer stays closed.
        if (!AccessUtils.hasAccess(service)) {
            listener.showLoginPrompt();
            return;
        }

        addCommentView.clearForNewComment(null);

        showNextView();
    }

    /**
     * Drops the host and adapter listeners and clears the subscriptions before the view leaves the
     * window.
     */
    @Override
    public final void onDetachedFromWindow() {
        listener = null;
        CommentAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.listener = null;
        }

        subscriptions.clear();

        super.onDetachedFromWindow();
    }

    @Override
    public void setService(Service service) {
        super.setService(service);
        adapter.service = service;
    }

    @Override
    public final void setupAddComment() {
        // Routes the composer's text-state and post messages into this view's handler.
        addCommentView.messageHandler = handler;
    }

    @Override
    public final void notifyCommentChanged(final CommentAdapter.Item info) {
        RecyclerView.Adapter a = commentList.getAdapter();
        int position = info.position;
        // Ignores positions outside the adapter, such as -1 or a position equal to the item count.
        if (a == null || position < 0 || a.getItemCount() <= position) {
            return;
        }

        a.notifyItemChanged(position);
    }

    @Override
    public final boolean handleCommentMessage(Message msg) {
        // A code the base class reports as handled is not handled again here.
        if (super.handleCommentMessage(msg)) {
            return true;
        }

        switch (msg.what) {
            // Article-level vote with arg1 as the vote. It is sent through the service manager's
            // current service, not the stored one.
            case 100000: {
                final int vote = msg.arg1;
                postLayoutUpdate();
                Single single = SocialVoter.requestVote(ServiceLocator.getInstance().getServiceManager().getService(), commentsThread.articleId, vote)
                        .observeOn(MainScheduler.get());
                single.subscribeWith(new ConsumerObserver<>(new VoteResultHandler(this, 8), new TaskDispatcher(this, 27)));
                break;
            }
            case 100003: {
                ArticleAction reply = (ArticleAction) msg.obj;
                addCommentView.clearForNewComment(reply);
                showNextView();
                break;
            }
            case 100004: {
                ArticleAction reply = (ArticleAction) msg.obj;
                addCommentView.editComment(reply);
                showNextView();
                break;
            }
            // After a post: return to the list, refresh every row, and copy the thread's comment
            // count onto the article before passing it to the host.
            case 200001: {
                dialogBack.setVisibility(View.VISIBLE);
                showPreviousView();
                commentList.getAdapter().notifyDataSetChanged();
                Article article = thread;
                article.commentCount = commentsThread.commentCount;
                listener.updateThread(article);
                break;
            }
            case 200002:
                addCommentButton.setEnabled(true);
                break;
            case 200003:
                addCommentButton.setEnabled(false);
                break;
            default:
                break;
        }

        // Returns false even for the codes handled in this switch.
        return false;
    }

    /**
     * Requires the adapter and the listener to be set.
     */
    @Override
    public final void refreshAll() {
        commentList.getAdapter().notifyDataSetChanged();
        listener.updateThread(thread);
        updateHeader();
    }

    /**
     * Host callbacks. setListener must be called before any path that uses the listener, and
     * detaching the view clears it.
     */
    public interface Listener {
        void showLoginPrompt();

        void updateThread(Article a);

        void dismiss();
    }
}
