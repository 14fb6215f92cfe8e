package app.details;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The rows of a details page; a row shows progress until its HTML text has loaded. */
public class DetailsAdapter {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View progressView;
        public final TextView contentView;

        public ViewHolder(View itemView, View progressView, TextView contentView) {
            super(itemView);
            this.progressView = progressView;
            this.contentView = contentView;
        }
    }
}
