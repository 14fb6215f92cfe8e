package decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Spacing between grid cells: each cell gets the spacing on its right and bottom, except views of
 * the excluded classes, which get none.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public List<Class<?>> excludedViewTypes = new ArrayList<>();

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        for (Class<?> excluded : excludedViewTypes) {
            if (excluded.isInstance(view)) {
                outRect.set(0, 0, 0, 0);
                return;
            }
        }
        outRect.set(0, 0, spacing, spacing);
    }
}
