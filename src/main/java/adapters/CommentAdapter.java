package adapters;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;

import model.ArticleAction;
import model.CommentsThread;

/**
 * The comments of a thread, one row each. A row's buttons and menu send their message codes to
 * listener, the thread view's handler: 100001 vote, 100002 delete, 100003 reply, 100004 edit,
 * 100005 share, 100008 copy, 100009 report.
 */
public final class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentHolder> {
    public final CommentsThread thread;
    public Handler listener;
    public Service service;

    public CommentAdapter(CommentsThread thread, Handler listener, Service service) {
        this.thread = thread;
        this.listener = listener;
        this.service = service;
    }

    @Override
    public int getItemCount() {
        return thread.comments.size();
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.article_comment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        ArticleAction comment = thread.comments.get(position);
        holder.author.setText(comment.authorName);
        holder.text.setText(comment.text != null ? Html.fromHtml(comment.text) : "");
        holder.rating.setText(String.valueOf(comment.rating));
        holder.like.setOnClickListener(v -> send(100001, new Item(comment, 1, holder.getAdapterPosition())));
        holder.dislike.setOnClickListener(v -> send(100001, new Item(comment, -1, holder.getAdapterPosition())));
        holder.reply.setOnClickListener(v -> send(100003, comment));
        holder.more.setOnClickListener(v -> {
            PopupMenu menu = new PopupMenu(v.getContext(), v);
            menu.getMenu().add(Menu.NONE, 100004, 0, R.string.edit);
            menu.getMenu().add(Menu.NONE, 100002, 1, R.string.btn_delete);
            menu.getMenu().add(Menu.NONE, 100005, 2, R.string.share);
            menu.getMenu().add(Menu.NONE, 100008, 3, R.string.copy);
            menu.getMenu().add(Menu.NONE, 100009, 4, R.string.report);
            menu.setOnMenuItemClickListener(item -> {
                int code = item.getItemId();
                send(code, code == 100002 ? new Item(comment, 0, holder.getAdapterPosition()) : comment);
                return true;
            });
            menu.show();
        });
    }

    public void send(int code, Object value) {
        if (listener != null) {
            listener.sendMessage(Message.obtain(listener, code, value));
        }
    }

    /** One comment that a vote or a deletion is about, with the vote and its row. */
    public static final class Item {
        public final ArticleAction comment;
        public final int vote;
        public final int position;

        public Item(ArticleAction comment, int vote, int position) {
            this.comment = comment;
            this.vote = vote;
            this.position = position;
        }
    }

    public static final class CommentHolder extends RecyclerView.ViewHolder {
        public final TextView author;
        public final TextView text;
        public final TextView rating;
        public final View like;
        public final View dislike;
        public final View reply;
        public final View more;

        public CommentHolder(View view) {
            super(view);
            author = view.findViewById(R.id.comment_author);
            text = view.findViewById(R.id.comment_text);
            rating = view.findViewById(R.id.comment_rating);
            like = view.findViewById(R.id.comment_like);
            dislike = view.findViewById(R.id.comment_dislike);
            reply = view.findViewById(R.id.comment_reply);
            more = view.findViewById(R.id.comment_more);
        }
    }
}
