package galvevex.home;

import android.view.View;

import com.evsanor.pdi.android.hc.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Told the bottom banner's size in dp: the feed list gets the banner's height as its bottom padding. */
public final class BottomBannerCallback implements Function2<Integer, Integer, Unit> {
    public final View root;

    public BottomBannerCallback(View root) {
        this.root = root;
    }

    @Override
    public Unit invoke(Integer width, Integer height) {
        View list = root.findViewById(R.id.recycler_view);
        if (list != null) {
            list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), (int) (height * xo.d0.s));
        }
        return Unit.INSTANCE;
    }
}
