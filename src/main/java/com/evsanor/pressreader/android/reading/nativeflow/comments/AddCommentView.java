/*
 * Builds the comment composer: a text field, an attachment strip, an upload progress bar, and
 * photo and video buttons wired in the constructor. Each text change tells the host's
 * messageHandler whether the text is empty. uploadAttachment runs an upload on the io scheduler
 * and handles the result on the main thread. postComment sends the text, thread ids, optional
 * parent id and attachment ids: as a form-encoded API request when online, or through the comments
 * repository when offline. editComment and clearForNewComment reset the shared state
 * (parentComment, editing, attachments) before the composer is shown, and the upload and post
 * subscriptions are collected in one DisposableGroup.
 */
package com.evsanor.pressreader.android.reading.nativeflow.comments;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import app.core.ServiceLocator;

import app.publications.ClickListenerHolder;

import media.UploadResultHandler;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import io.reactivex.Single;

import comments.CommentsRepository;

import disposables.DisposableGroup;

import app.model.NetworkUtils;

import model.ArticleAction;
import model.Attachment;
import model.CommentsThread;

import listeners.AddVideoClickListener;

import ui.NoOpClickListener;

import comments.CommentErrorHandler;

import upload.UploadCallable;

import schedulers.BackgroundSchedulers;

import mainthread.MainScheduler;

import comments.PostCommentCallable;
import comments.PostCommentMapper;

import api.ResponseMapper;

import handlers.CallbackDispatcher;

public class AddCommentView extends FrameLayout {
    public static final int INITIAL_STATE = 0;

    public LinearLayout attachmentList;
    public TextView commentText;
    public ProgressBar uploadProgress;

    /**
     * Attachments queued for the comment being composed. Their ids become fileIds in the posted
     * body, and editComment seeds the list from the edited comment.
     */
    public ArrayList<Attachment> attachments = new ArrayList<>();


    /**
     * Collects the upload and post subscriptions started by this view.
     */
    public DisposableGroup subscriptions = new DisposableGroup();
    public CommentsRepository dataSource = ServiceLocator.getInstance().graph.commentsRepository.get();
    public CommentsThread commentsThread;


    /**
     * In reply mode this is the comment being answered, and in edit mode the comment being edited.
     * Its id is sent as parentPostId in either mode.
     */
    public ArticleAction parentComment;
    public Handler messageHandler;
    /** The comment being composed; merged with the server's copy once posted. */
    public app.comments.CommentData comment = new app.comments.CommentData();
    /**
     * Selects the EditComment action instead of PostComment, and tells the discard check to
     * compare against parentComment.
     */
    public boolean editing;

    public AddCommentView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.article_comments_add_view, this);

        View addPhoto = findViewById(R.id.comment_add_photo);
        View addVideo = findViewById(R.id.comment_add_video);
        attachmentList = (LinearLayout) findViewById(R.id.attachment_list);
        commentText = (TextView) findViewById(R.id.comment_text);
        uploadProgress = (ProgressBar) findViewById(R.id.upload_progress);
        // Progress values are expected on a scale of 0 to 100.
        uploadProgress.setMax(100);

        commentText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // The handler stays null until the host assigns it, so edits made before then send
                // no message.
                if (messageHandler != null) {
                    // 200002: the comment has text, 200003: the comment is empty
                    messageHandler.sendEmptyMessage((s.length() > 0) ? 200002 : 200003);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        addPhoto.setOnClickListener(new com.appboy.ui.inappmessage.views.a_2(this, 19));
        addVideo.setOnClickListener(new AddVideoClickListener(this, 12));
        // Setting a listener makes the bottom panel clickable, so taps on it are handled there
        // rather than passing to views beneath it.
        findViewById(R.id.bottom_panel).setOnClickListener(NoOpClickListener.INSTANCE);
    }

    public void setCommentsThread(CommentsThread commentsThread) {
        this.commentsThread = commentsThread;
    }

    /**
     * Shows the progress bar, then runs the upload for uri on the io scheduler. The success
     * handler and the error handler both run on the main thread.
     */
    public final void uploadAttachment(Uri uri) {
        uploadProgress.setVisibility(View.VISIBLE);
        subscriptions.add(Single.fromCallable(new UploadCallable(this, uri, 5))
                .subscribeOn(BackgroundSchedulers.io)
                .observeOn(MainScheduler.get())
                .subscribe(
                        new UploadResultHandler(this, uri, 10),
                        new CommentErrorHandler(this, 0)));
    }

    public final void addAttachmentView(ImageView imageView) {
        // Adds the preview's parent, which is the inflated preview layout, not the ImageView
        // itself. The preview must therefore come from createAttachmentPreview.
        attachmentList.addView((View) imageView.getParent());
    }

    public final ImageView createAttachmentPreview(Attachment a, ViewGroup root) {
        // Inflated against root without attaching, so root supplies the layout params and
        // addAttachmentView adds the layout afterwards.
        View layout = LayoutInflater.from(attachmentList.getContext()).inflate(R.layout.add_comment_attachment_preview, root, false);
        ImageView preview = (ImageView) layout.findViewById(R.id.preview);
        preview.setOnClickListener(new ClickListenerHolder(this, layout, a, 1));
        return preview;
    }

    /**
     * Shows a long toast and returns false when there is no connection; otherwise returns true.
     */
    public final boolean checkInternetConnection() {
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(getContext(), ServiceLocator.getInstance().appContext.getString(R.string.error_problem_internet_connection), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Hides the keyboard first, then returns without posting if no thread has been set.
     */
    public final void postComment() {
        InputMethodManager keyboard = (InputMethodManager) ServiceLocator.getInstance().appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(commentText.getWindowToken(), 0);

        if (commentsThread == null) {
            return;
        }

        // Tells the host that a post is starting; the base view answers this code by posting a
        // layout update.
        messageHandler.sendEmptyMessage(200004);

        CommentsThread thread = commentsThread;
        Service service = thread.service;
        String text = commentText.getText().toString();
        String action = editing ? "EditComment" : "PostComment";
        Single request;
        if (NetworkUtils.isConnected()) {
            // Each attachment adds one pair, so two attachments with ids 7 and 9 give
            // "&fileIds=7&fileIds=9".
            StringBuilder fileIds = new StringBuilder();
            for (Attachment attachment : attachments) {
                fileIds.append("&fileIds=");
                fileIds.append(attachment.id);
            }
            String parentId = parentComment != null ? parentComment.id : null;
            String files = fileIds.toString();
            // Only the title and the comment text go through URL encoding. Locale.US keeps the
            // formatting independent of the device locale.
            String body = String.format(Locale.US, "issueId=%s&articleId=%s&subject=%s&text=%s", thread.issueId, thread.articleId,
                    URLEncoder.encode(thread.title), URLEncoder.encode(text));
            if (parentId != null) {
                body = body + "&parentPostId=" + parentId;
            }
            // The string is empty when there are no attachments, so no fileIds are appended.
            if (!TextUtils.isEmpty(files)) {
                body = body + files;
            }
            // The path becomes articlecomments/EditComment or articlecomments/PostComment,
            // depending on editing.
            ApiRequest apiRequest = new ApiRequest(service, "articlecomments/" + action);
            apiRequest.body = body;
            apiRequest.contentType = "application/x-www-form-urlencoded; charset=UTF-8";
            request = apiRequest.post().map(new ResponseMapper(service, 1));
        } else {
            // without a connection the repository handles the comment
            request = Single.fromCallable(new PostCommentCallable(dataSource, editing, parentComment, action, thread, text, attachments))
                    .flatMap(new PostCommentMapper(dataSource, editing, parentComment, text, attachments, thread));
        }

        // Both branches finish on the main thread, where the result handler and the error handler
        // run.
        subscriptions.add(request
                .observeOn(MainScheduler.get())
                .subscribe(new CallbackDispatcher(this, 5), new CommentErrorHandler(this, 1)));
    }

    /**
     * Switches to edit mode for a. The attachments are replaced by a's list, a preview is built
     * and loaded for each one, and the text is filled from a's HTML.
     */
    public final void editComment(ArticleAction a) {
        parentComment = a;
        editing = true;
        attachments.clear();

        if (a.attachments != null) {
            attachments.addAll(a.attachments);
        }

        attachmentList.removeAllViews();
        // The strip is hidden when the edited comment has no attachments.
        attachmentList.setVisibility(attachments.size() > 0 ? VISIBLE : GONE);
        for (Attachment attachment : attachments) {
            ImageView preview = createAttachmentPreview(attachment, attachmentList);
            addAttachmentView(preview);
            // Caps each side of every w<digits>-h<digits> segment at MAX_SIZE. If MAX_SIZE were
            // 1200, a 3000 by 800 image would load with the segment w1200-h800.
            Glide.with(preview.getContext()).load(attachment.url.replaceAll("w[0-9]+-h[0-9]+", String.format("w%s-h%s",
                    Math.min(attachment.width, Attachment.MAX_SIZE), Math.min(attachment.height, Attachment.MAX_SIZE))))
                    .into(preview);
        }
        // The stored text is HTML, so it is parsed into styled text rather than shown as raw
        // markup.
        commentText.setText(Html.fromHtml(a.text));
    }

    /**
     * Leaves edit mode and sets parent as the comment to reply to, or null for a top-level
     * comment. Clearing the text fires afterTextChanged, which sends the empty-text message to the
     * handler.
     */
    public final void clearForNewComment(ArticleAction parent) {
        editing = false;
        parentComment = parent;
        attachments.clear();
        attachmentList.removeAllViews();
        commentText.setText("");
    }
}
