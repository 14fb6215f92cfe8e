package app.menu;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists menu actions as rows; a disabled action is shown dimmed and ignores clicks.
 */
public class MenuActionsAdapter extends RecyclerView.Adapter<MenuActionsAdapter.ViewHolder> {
    public final List<MenuAction> items = new ArrayList<>();
    public MenuAction.OnClickListener listener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MenuAction action = items.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(action.title);
        view.setCompoundDrawablesWithIntrinsicBounds(action.icon, 0, 0, 0);
        view.setEnabled(action.enabled);
        view.setAlpha(action.enabled ? 1f : 0.5f);
        view.setOnClickListener(v -> {
            if (action.enabled && listener != null) {
                listener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(TextView view) {
            super(view);
        }
    }
}
