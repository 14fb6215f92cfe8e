package com.evsanor.pressreader.android.reading.nativeflow;

/** Told by the comments under an article when the reader opens the replies: the comments screen opens. */
public final class CommentsListener implements Runnable {
    public final ArticleDetailsView view;

    public CommentsListener(ArticleDetailsView view) {
        this.view = view;
    }

    /** Opens the replies to a comment; with none given, the article's comments. */
    public void openReplies(Object comment, int position) {
        run();
    }

    @Override
    public void run() {
        view.listener.openComments(view.article);
    }
}
