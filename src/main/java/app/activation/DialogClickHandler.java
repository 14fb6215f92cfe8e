/*
 * Runs a dialog button click in one of five ways chosen by kind, with owner and payload cast to
 * the types that way needs. Kinds 0 to 2 open the authorization route, show a confirmation prompt,
 * or hand the picked list item to a callback. Kind 3 reports a comment and every other kind
 * deletes one. Both comment paths build either a REST request or a legacy call, depending on
 * NetworkUtils.useRestApi(), observe the result on the main thread and track the observer in the
 * comments view's subscription group.
 */
package app.activation;

import android.content.DialogInterface;
import android.os.Bundle;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import transitions.AccountAuthorizer;
import model.ArticleAction;
import model.CommentsThread;
import adapters.CommentAdapter;
import comments.CommentServiceHandler;
import comments.CommentThreadLoadHandler;
import comments.CommentVoteHandler;
import comments.CommentReport;
import comments.DeleteComment;
import kotlin.jvm.functions.Function1;
import disposables.DisposableGroup;
import app.dispatch2.ActionDispatcher;
import fragments.ServiceFragment;
import holder.ConfirmationPrompt;
import app.model.NetworkUtils;
import model.SubscriptionRecord;
import app.util.JsonUtils;
import mainthread.MainScheduler;
import observers.ConsumerObserver;
import operators.ActionFromResult;
import operators.CallableSource;
import operators.ResultFromSource;
import io.reactivex.Completable;
import io.reactivex.Single;
import app.catalog3.ReportReasons;
import results.CallableResult;

import io.reactivex.internal.functions.Functions;

import java.util.List;
import java.util.Locale;

// Button handlers
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Typed by kind: a ServiceContext, ServiceFragment, Function1 callback or
     * BaseCommentsThreadView; a mismatch fails with ClassCastException in onClick.
     */
    public final Object owner;
    /**
     * A Bundle, SubscriptionRecord, List, ArticleAction or CommentAdapter.Item, matching the owner
     * type for the same kind.
     */
    public final Object payload;
    public final int kind;

    public DialogClickHandler(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                ServiceContext self = (ServiceContext) owner;
                Bundle targetContext = (Bundle) payload;
                self.router.navigate(AccountAuthorizer.authorizationTarget(self.context), targetContext, true);
                dialog.dismiss();
                break;
            }
            case 1: {
                ServiceFragment self = (ServiceFragment) owner;
                SubscriptionRecord subscription = (SubscriptionRecord) payload;
                // This kind does not call dismiss; confirming the prompt runs an ActionDispatcher
                // of kind 2 on the fragment with the subscription.
                ConfirmationPrompt builder = new ConfirmationPrompt(self.getActivity());
                builder.onConfirm = new ActionDispatcher(self, subscription, 2);
                builder.show();
                break;
            }
            case 2: {
                Function1 callback = (Function1) owner;
                List allServices = (List) payload;
                dialog.dismiss();
                // which is the clicked row and is used as the list index, so the list must follow
                // the dialog's row order; for example, tapping the third row passes element 2. The
                // dialog is dismissed before the callback runs.
                callback.invoke(allServices.get(which));
                break;
            }
            case 3: {
                BaseCommentsThreadView self = (BaseCommentsThreadView) owner;
                ArticleAction comment = (ArticleAction) payload;

                dialog.dismiss();
                DisposableGroup subscriptions = self.subscriptions;
                String commentId = comment.id;
                Service service = self.service;
                String articleId = self.commentsThread.articleId;
                Completable report;
                // which doubles as the report reason: the REST path maps it through
                // ReportReasons.actions, while the legacy path passes the index itself to
                // CommentReport.
                if (NetworkUtils.useRestApi()) {
                    ApiRequest request = new ApiRequest(service, "articlecomments/AbuseReport");
                    JsonUtils.JsonBuilder body = new JsonUtils.JsonBuilder();
                    body.json.addProperty("commentId", commentId);
                    body.json.addProperty("articleId", articleId);
                    String action = ReportReasons.actions.get(which);
                    body.json.addProperty("action", action);
                    request.setJsonBody(body.json);
                    Single response = request.execute();
                    report = new ActionFromResult<>(response);
                } else {
                    CommentReport legacyReport = new CommentReport(articleId, commentId, which, service);
                    CallableResult legacyResult = new CallableResult<>(legacyReport);
                    report = new ActionFromResult<>(legacyResult);
                }
                // Results arrive on the main thread so the handler can touch the view, and the
                // observer joins the view's subscriptions group.
                Completable observed = report.observeOn(MainScheduler.get());
                ConsumerObserver observer = new ConsumerObserver(new CommentServiceHandler(self, 1), Functions.EMPTY_ACTION);
                observed.subscribe(observer);
                subscriptions.add(observer);
                break;
            }
            default: {
                BaseCommentsThreadView self = (BaseCommentsThreadView) owner;
                CommentAdapter.Item selection = (CommentAdapter.Item) payload;
                dialog.dismiss();
                // The layout update is requested before the delete request is sent, not after it
                // finishes.
                self.postLayoutUpdate();
                DisposableGroup subscriptions = self.subscriptions;
                Service service = self.service;
                CommentsThread thread = self.commentsThread;
                String issueId = thread.issueId;
                String articleId = thread.articleId;
                ArticleAction comment = selection.comment;
                Single<JsonElement> deletion;
                if (NetworkUtils.useRestApi()) {
                    String postId = comment.id;
                    // Builds a form-encoded body with Locale.US. For example, issue i1, article a2
                    // and post p3 give issueId=i1&articleId=a2&postId=p3; the values are inserted
                    // as they are.
                    String body = String.format(Locale.US, "issueId=%s&articleId=%s&postId=%s", issueId, articleId, postId);
                    ApiRequest request = new ApiRequest(service, "articlecomments/DeleteComment");
                    request.contentType = "application/x-www-form-urlencoded; charset=UTF-8";
                    request.body = body;
                    deletion = request.execute();
                } else {
                    DeleteComment legacyDelete = new DeleteComment(comment, service, issueId, articleId);
                    CallableSource source = new CallableSource(legacyDelete);
                    deletion = new ResultFromSource<>(source);
                }
                Single observed = deletion.observeOn(MainScheduler.get());
                // ConsumerObserver gets CommentVoteHandler for the selected item and
                // CommentThreadLoadHandler, both bound to the view.
                ConsumerObserver observer = new ConsumerObserver<>(new CommentVoteHandler(self, selection, 1), new CommentThreadLoadHandler(self, 2));
                observed.subscribe(observer);
                subscriptions.add(observer);
            }
        }
    }
}
