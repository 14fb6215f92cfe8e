package reader;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.evsanor.pressreader.android.NewspaperView;

/** Lays the reader's pages out again when the display turns. */
public class PageOrientationListener extends OrientationEventListener {
    public final NewspaperView view;

    public PageOrientationListener(Context context, NewspaperView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        int rotation = ((WindowManager) view.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        if (rotation != view.displayOrientation) {
            view.displayOrientation = rotation;
            NewspaperView.onLayoutChanged(view);
        }
    }
}
