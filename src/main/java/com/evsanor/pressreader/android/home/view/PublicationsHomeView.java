package com.evsanor.pressreader.android.home.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The home feed's row of publications: a horizontal list whose scroll state outlives the row's reuse. */
public class PublicationsHomeView extends FrameLayout {
    public final RecyclerView recyclerView;
    /** Told when the row's action is clicked; none by default. */
    public Listener listener;

    public interface Listener {
        void onActionClick(android.view.View view);
    }

    public PublicationsHomeView(Context context) {
        this(context, null);
    }

    public PublicationsHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Lists the issues, each cell its issue date; a click on a cell goes to onIssueClick. */
    public void setIssues(java.util.List<com.evsanor.pressreader.android.publications.model.HubItem> issues, IssueClickListener onIssueClick) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        }
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                android.widget.TextView cell = new android.widget.TextView(parent.getContext());
                int padding = (int) (8 * getResources().getDisplayMetrics().density);
                cell.setPadding(padding, padding, padding, padding);
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                app.catalog.Newspaper issue = ((com.evsanor.pressreader.android.publications.model.HubItem.Newspaper) issues.get(position)).newspaper;
                ((android.widget.TextView) holder.itemView).setText(java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(issue.getIssueDate()));
                holder.itemView.setOnClickListener(v -> onIssueClick.onIssueClick(v, issue));
            }

            @Override
            public int getItemCount() {
                return issues.size();
            }
        });
    }

    public interface IssueClickListener {
        void onIssueClick(android.view.View view, app.catalog.Newspaper issue);
    }

    /** The list's scroll state, or null before it has a layout manager. */
    public Parcelable getRecyclerState() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        return manager != null ? manager.onSaveInstanceState() : null;
    }

    public void setRecyclerState(Parcelable state) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager != null && state != null) {
            manager.onRestoreInstanceState(state);
        }
    }

    /** Lets go of the list's adapter when the row is recycled. */
    public void release() {
        recyclerView.setAdapter(null);
    }
}
