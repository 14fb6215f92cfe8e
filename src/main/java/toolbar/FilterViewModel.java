package toolbar;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;

/** The filter bar's mode; selectMode switches it, animate tells whether the change is animated. */
public class FilterViewModel extends ViewModel {
    public final g0_2<Integer> mode = new g0_2<>();
    public boolean animate;

    public void selectMode(int mode, boolean animate) {
        this.animate = animate;
        this.mode.l(mode);
    }
}
