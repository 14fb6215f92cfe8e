package galvevex.home;

import android.view.View;

import com.evsanor.pdi.android.hc.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Told the top banner's size in dp: the feed list gets the banner's height as its top padding. */
public final class TopBannerCallback implements Function2<Integer, Integer, Unit> {
    public final View root;

    public TopBannerCallback(View root) {
        this.root = root;
    }

    @Override
    public Unit invoke(Integer width, Integer height) {
        View list = root.findViewById(R.id.recycler_view);
        if (list != null) {
            list.setPadding(list.getPaddingLeft(), (int) (height * xo.d0.s), list.getPaddingRight(), list.getPaddingBottom());
        }
        return Unit.INSTANCE;
    }
}
