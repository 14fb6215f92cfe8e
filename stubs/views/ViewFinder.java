// Stands in for AndroidX view binding's ViewBindings.findChildViewById under another name: the
// view with the id among root's children and their descendants, or null.
package views;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {

    public static View findChildView(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup root = (ViewGroup) rootView;
        for (int i = 0; i < root.getChildCount(); i++) {
            View view = root.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
