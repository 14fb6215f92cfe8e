package search;

import android.widget.Filter;

import app.model.ResultHolder;
import io.reactivex.disposables.Disposable;

/**
 * A filter whose results come from an observable: each query starts performFiltering(query) on the
 * main thread, and every value it emits is published; a newer query drops the older one.
 */
public abstract class ObservableFilter extends Filter {
    public Disposable current;

    public abstract jn.o_2 performFiltering(String query);

    public abstract void publishResults(ResultHolder results);

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        results.values = constraint != null ? constraint.toString() : "";
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        if (current != null) {
            current.dispose();
        }
        jn.o_2<Object> observable = performFiltering((String) results.values);
        current = observable.m(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).n(value -> publishResults((ResultHolder) value));
    }
}
