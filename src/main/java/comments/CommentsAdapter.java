package comments;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pdi.android.hc.R;

import model.ArticleAction;
import model.CommentsThread;

/**
 * The rows of an article's inline comments: a comment (view type 0), the "show more" footer
 * (type 2) and the note of an empty thread (type 3). The reply button of a comment sends 100003
 * to listener.
 */
public final class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final CommentsThread thread;
    public Handler listener;

    public CommentsAdapter(CommentsThread thread, Handler listener) {
        this.thread = thread;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return thread.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 2:
                return new FooterViewHolder(inflater.inflate(R.layout.comments_show_more, parent, false));
            case 3:
                return new FooterViewHolder(inflater.inflate(R.layout.comments_empty, parent, false));
            default:
                return new CommentViewHolder(inflater.inflate(R.layout.article_comment_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof CommentViewHolder)) {
            return;
        }
        CommentViewHolder commentHolder = (CommentViewHolder) holder;
        ArticleAction comment = thread.comments.get(position);
        commentHolder.author.setText(comment.authorName);
        commentHolder.text.setText(comment.text != null ? Html.fromHtml(comment.text) : "");
        commentHolder.rating.setText(String.valueOf(comment.rating));
        commentHolder.reply.setOnClickListener(v -> {
            if (listener != null) {
                listener.sendMessage(Message.obtain(listener, 100003, comment));
            }
        });
    }

    public static final class CommentViewHolder extends RecyclerView.ViewHolder {
        public final TextView author;
        public final TextView text;
        public final TextView rating;
        public final View reply;

        public CommentViewHolder(View view) {
            super(view);
            author = view.findViewById(R.id.comment_author);
            text = view.findViewById(R.id.comment_text);
            rating = view.findViewById(R.id.comment_rating);
            reply = view.findViewById(R.id.comment_reply);
        }
    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }
}
