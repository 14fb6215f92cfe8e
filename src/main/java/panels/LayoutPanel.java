package panels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A reader panel built from a layout; its binder sets the inflated views up. */
public class LayoutPanel {
    public int style;
    public int layoutId;
    public Binder viewBinder;

    public interface Binder {
        void bind(View view);
    }

    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        if (viewBinder != null) {
            viewBinder.bind(view);
        }
        return view;
    }
}
