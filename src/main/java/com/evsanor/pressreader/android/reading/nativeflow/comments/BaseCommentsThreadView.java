/*
 * Shared base for comment-thread screens. Subclasses supply the layout and the display,
 * add-comment and refresh steps, while this class owns the ViewFlipper that moves between the list
 * and the composer. Messages carrying comments or list items arrive on one Handler, and
 * handleCommentMessage dispatches them by code to votes, delete confirmation, email-sharing
 * checks, copying, reporting and error dialogs. load stores the service, article and focus id,
 * calls setupAddComment, and then fetches the thread through the repository. Fetch results and
 * event-bus comment and connection events are delivered on the main thread, and their
 * subscriptions share one DisposableGroup.
 */
package com.evsanor.pressreader.android.reading.nativeflow.comments;

import account.DialogDismissListener;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import adapters.CommentAdapter;

import eventhandlers.ConnectionHandler;

import app.core.ServiceLocator;

import comments.CommentThreadLoadHandler;
import comments.CommentPostHandler;
import comments.CommentServiceHandler;
import comments.CommentVoteHandler;

import java.util.List;

import io.reactivex.Single;

import comments.VoteCallable;
import comments.CommentsRepository;

import disposables.DisposableGroup;

import events.CommentEvent;

import network.VoteMapper;

import connectivity.ConnectionEvent;

import model.ArticleAction;
import model.Attachment;
import model.CommentsThread;

import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleMap;

import util.DeviceUtils;

import app.issue.Article;

import mainthread.MainScheduler;

import observers.ConsumerObserver;

import app.logging.ResultConsumer;

import handlers.CallbackDispatcher;

import app.activation.DialogClickHandler;

import app.dispatch2.DismissClickListener;

import confirm.ConfirmClickListener;

import dialog.DialogCancelListener;

import bus.EventBus;

import app.model.NetworkUtils;

public abstract class BaseCommentsThreadView extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until set. updateHeader checks for null, but setService and the vote and sharing
     * message cases require the thread to be set.
     */
    public CommentsThread commentsThread;
    public Animation slideRightIn;
    public Animation slideRightOut;
    public Animation slideLeftIn;
    public Animation slideLeftOut;
    public ViewFlipper viewSwitcher;
    public Handler handler;
    /**
     * Reset to null after dismissal, so dismissProgressDialog can safely be called more than once.
     */
    public ProgressDialog progressDialog;
    public View progressMessage;
    public TextView addCommentButton;
    public AddCommentView addCommentView;
    public TextView toolbarTitle;
    public CommentAdapter adapter;
    /**
     * The article passed to load; it is later updated and handed back to the host.
     */
    public Article thread;
    /**
     * Id of the comment to scroll to when the thread is displayed; it may be null.
     */
    public String focusCommentId;
    public DisposableGroup subscriptions = new DisposableGroup();
    public CommentsRepository dataSource = ServiceLocator.getInstance().graph.commentsRepository.get();
    public Service service;

    public BaseCommentsThreadView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(getContentView(), this);
        progressMessage = findViewById(R.id.progressMessage);
        viewSwitcher = (ViewFlipper) findViewById(R.id.comments__view_switcher);
        // Uses the constructing thread's looper. Every message goes through handleCommentMessage,
        // and this callback ignores the returned value.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                handleCommentMessage(msg);
                super.handleMessage(msg);
            }
        };

        slideRightIn = AnimationUtils.loadAnimation(context, R.anim.slide_right_in);
        slideRightOut = AnimationUtils.loadAnimation(context, R.anim.slide_right_out);
        slideLeftIn = AnimationUtils.loadAnimation(context, R.anim.slide_left_in);
        slideLeftOut = AnimationUtils.loadAnimation(context, R.anim.slide_left_out);

        // Both event-bus subscriptions start in the constructor, so they are live before load is
        // called.
        subscriptions.add(EventBus.INSTANCE.observe(CommentEvent.class)
                .observeOn(MainScheduler.get())
                .subscribe(new CommentServiceHandler(this, 0)));

        subscriptions.add(EventBus.INSTANCE.observe(ConnectionEvent.class)
                .observeOn(MainScheduler.get())
                .subscribe(new ConnectionHandler(this, 7)));
    }

    public abstract int getContentView();

    /**
     * Reads the string from the application context's resources rather than from this view's
     * context.
     */
    public final String getString3(int id) {
        return ServiceLocator.getInstance().appContext.getResources().getString(id);
    }

    /**
     * When the composer is showing and holds unsaved changes, asks for confirmation and runs
     * action only if the user answers yes. Returns true if the dialog was shown. Otherwise it
     * returns false without running action.
     */
    public final boolean confirmDiscardThen(final Runnable action) {
        if (viewSwitcher.getCurrentView() instanceof AddCommentView) {
            final AddCommentView a = (AddCommentView) viewSwitcher.getCurrentView();
            boolean confirm;
            if (a.editing) {
                // In edit mode, any difference between the edited comment's text and the field's
                // text counts as a change.
                if (a.parentComment != null && !a.parentComment.text.equals(a.commentText.getText().toString())) {
                    confirm = true;
                } else if (a.parentComment != null) {
                    // changed if an attachment is not among the edited comment's attachments or the counts differ
                    confirm = false;
                    // With parent keys {a, b} and current keys {a}, the loop finds no unknown key,
                    // but the size check then compares 1 with 2 and flags a change.
                    for (Attachment attachment : a.attachments) {
                        boolean found = false;
                        List<Attachment> parentAttachments = a.parentComment.attachments;
                        if (parentAttachments != null) {
                            for (Attachment parentAttachment : parentAttachments) {
                                if (parentAttachment.key.equals(attachment.key)) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        if (!found) {
                            confirm = true;
                            break;
                        }
                    }
                    if (!confirm) {
                        List<Attachment> parentAttachments = a.parentComment.attachments;
                        confirm = a.attachments.size() != (parentAttachments != null ? parentAttachments.size() : 0);
                    }
                } else {
                    // Edit mode with no edited comment: only attachments count as changes.
                    confirm = !a.attachments.isEmpty();
                }
            } else {
                // New comment: any text or any attachment counts as a change.
                confirm = !a.commentText.getText().toString().isEmpty() || !a.attachments.isEmpty();
            }

            if (confirm) {
                AlertDialog.Builder b = new AlertDialog.Builder(getContext(), R.style.Theme_Pressreader_Info_Dialog_Alert);
                b.setTitle(R.string.confirmation);
                b.setMessage(R.string.dialogs_dlg_discard_changes);
                b.setNegativeButton(R.string.btn_no, DismissClickListener.dismissProgress);
                b.setPositiveButton(R.string.btn_yes, new ConfirmClickListener(action, 2));
                b.show();
                return true;
            }
        }

        return false;
    }

    public abstract void displayThread();

    /**
     * True while the flipper is showing the composer rather than the list.
     */
    public final boolean isAddingComment() {
        return viewSwitcher.getCurrentView() instanceof AddCommentView;
    }

    public abstract void setupAddComment();

    /**
     * In the composer, the button shows the post label and is enabled only when there is text. On
     * the list, it shows the new-comment label and is always enabled, and the title shows the
     * comment count once commentsThread is set. toolbarTitle and addCommentButton must be assigned
     * by the subclass before this runs.
     */
    public final void updateHeader() {
        Resources r = ServiceLocator.getInstance().appContext.getResources();
        if (isAddingComment()) {
            toolbarTitle.setText(R.string.new_comment);
            addCommentButton.setText(r.getString(R.string.comment_post).toUpperCase());
            addCommentButton.setEnabled(!TextUtils.isEmpty(addCommentView.commentText.getText().toString()));
        } else {
            if (commentsThread != null) {
                toolbarTitle.setText(r.getString(R.string.article_comments, commentsThread.commentCount));
            }
            addCommentButton.setText(r.getString(R.string.new_comment).toUpperCase());
            addCommentButton.setEnabled(true);
        }
    }

    public final void postLayoutUpdate() {
        // Posts a runnable to the handler, so it runs later on the handler's thread.
        handler.post(new androidx.activity.c_2(this, 13));
    }

    /** Hides the loading message and any progress dialog. */
    public final void hideLoading() {
        progressMessage.setVisibility(GONE);
        dismissProgressDialog();
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    public abstract void refreshAll();

    /**
     * Returns true for the codes fully handled here, so an overriding subclass can skip its own
     * switch. Cases that end in break return false even after acting, so a subclass still sees
     * those codes.
     */
    public boolean handleCommentMessage(Message msg) {
        switch (msg.what) {
            // Vote on a comment. When online it sends a GET with the issue id, post id and vote
            // and maps the response; when offline, VoteCallable produces the result.
            case 100001: {
                CommentAdapter.Item info = (CommentAdapter.Item) msg.obj;
                postLayoutUpdate();

                String issueId = commentsThread.issueId;
                Single single;
                if (NetworkUtils.isConnected()) {
                    ApiRequest request = new ApiRequest(service, "articlecomments/VoteForPost");
                    request.addParameter("issueId", issueId);
                    request.addParameter("postId", info.comment.id);
                    request.addParameter("vote", String.valueOf(info.vote));
                    single = new SingleMap<>(request.get(), new VoteMapper(info, 12));
                } else {
                    single = new SingleFromCallable<>(new VoteCallable(issueId, info, service));
                }

                // The observer is added to subscriptions, so the request is tracked along with the
                // view's other work.
                ConsumerObserver observer = new ConsumerObserver<>(new CommentVoteHandler(this, info, 0),
                        new CommentThreadLoadHandler(this, 1));
                single.observeOn(MainScheduler.get()).subscribeWith(observer);
                subscriptions.add(observer);

                return true;
            }
            // Delete flow: nothing happens unless the user picks yes, which passes info to the
            // click handler.
            case 100002: {
                CommentAdapter.Item info = (CommentAdapter.Item) msg.obj;

                AlertDialog.Builder b = new AlertDialog.Builder(getContext(), R.style.Theme_Pressreader_Info_Dialog_Alert);
                b.setTitle(R.string.confirmation);
                b.setMessage(R.string.dialogs_dlg_confirm_delete_comment);
                b.setNegativeButton(R.string.btn_no, DialogDismissListener.DISMISS_COMMENTS);
                b.setPositiveButton(R.string.btn_yes, new DialogClickHandler(this, info, 4));
                b.show();
                return true;
            }
            // Checks email-sharing access for the comment over the network; there is no offline
            // branch for this case.
            case 100005: {
                final ArticleAction a = (ArticleAction) msg.obj;
                postLayoutUpdate();

                ApiRequest request = new ApiRequest(service, "sharing/CheckAccessForEmailSharing");
                request.addParameter("articleId", commentsThread.articleId);
                request.addParameter("contentType", "article");
                request.addParameter("commentKey", a.commentKey);
                request.addParameter("commentAuthorId", String.valueOf(a.authorId));
                request.addParameter("useContentProxy", "true");

                Single single = request.get().observeOn(MainScheduler.get());
                ConsumerObserver observer = new ConsumerObserver<>(new ResultConsumer(this, a, 9), new CallbackDispatcher(this, 6));
                single.subscribeWith(observer);
                subscriptions.add(observer);
                return true;
            }
            case 100008: {
                ArticleAction a = (ArticleAction) msg.obj;
                Context context = ServiceLocator.getInstance().appContext;
                // Copies the comment's text with an empty clip label and passes the confirmation
                // message along.
                DeviceUtils.copyToClipboard(context, "", a.text, context.getString(R.string.comment_url_copied_to_clipboard));
                return true;
            }
            case 100009: {
                AlertDialog.Builder b = new AlertDialog.Builder(getContext());
                ArticleAction a = (ArticleAction) msg.obj;
                b.setTitle(R.string.report_reason);
                // The five reasons are listed in this order, and Android's item-click callback
                // gives the handler the index of the chosen reason.
                b.setItems(new CharSequence[]
                                {getString3(R.string.report_spam), getString3(R.string.report_unlawful), getString3(R.string.report_harassment), getString3(R.string.report_indecent), getString3(R.string.report_irrelevant)},
                        new DialogClickHandler(this, a, 3));
                b.setNegativeButton(R.string.btn_cancel, DialogCancelListener.INSTANCE);
                b.create().show();
                break;
            }
            case 200004:
                postLayoutUpdate();
                return true;
            case 200005:
                dismissProgressDialog();
                return true;
            case 500001: {
                // msg.obj must be an Exception; its message becomes the body of the error dialog.
                Throwable error = (Exception) msg.obj;
                ServiceLocator.getInstance().getBillingProvider().createErrorDialog(getContext(), getContext().getString(R.string.error_dialog_title), error.getMessage())
                        .show();
                break;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Requires commentsThread to be set, because the service is also copied onto it.
     */
    public void setService(Service service) {
        this.service = service;
        commentsThread.service = service;
    }

    /**
     * Slides left to the next child and refreshes the header for the view now shown.
     */
    public final void showNextView() {
        viewSwitcher.setInAnimation(slideLeftIn);
        viewSwitcher.setOutAnimation(slideLeftOut);
        viewSwitcher.showNext();
        updateHeader();
    }

    /**
     * Slides right to the previous child and refreshes the header.
     */
    public final void showPreviousView() {
        viewSwitcher.setInAnimation(slideRightIn);
        viewSwitcher.setOutAnimation(slideRightOut);
        viewSwitcher.showPrevious();
        updateHeader();
    }

    /**
     * setupAddComment runs before the fetch, so the composer's handler is in place. Fetch results
     * go to the load handler, and errors go to the second consumer.
     */
    public final void load(Service s, Article article, String commentId) {
        service = s;
        thread = article;
        focusCommentId = commentId;

        setupAddComment();
        subscriptions.add(dataSource.fetch(s, article)
                .observeOn(MainScheduler.get())
                .subscribe(new CommentThreadLoadHandler(this, 0), new CommentPostHandler(this, 0)));
    }

    public abstract void notifyCommentChanged(CommentAdapter.Item info);
}
