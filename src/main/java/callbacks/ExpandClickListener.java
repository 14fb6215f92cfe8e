package callbacks;

import android.view.View;
import android.widget.ImageView;

import com.evsanor.pdi.android.hc.R;

/** The arrow of the communication row opens or closes the newsletter boxes under it and turns over. */
public final class ExpandClickListener implements View.OnClickListener {
    public final View owner;
    public final ImageView arrow;
    public final int kind;

    public ExpandClickListener(View owner, ImageView arrow, int kind) {
        this.owner = owner;
        this.arrow = arrow;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        View container = owner.findViewById(R.id.email_promo_container);
        boolean expand = container.getVisibility() != View.VISIBLE;
        container.setVisibility(expand ? View.VISIBLE : View.GONE);
        arrow.setRotation(expand ? 180f : 0f);
    }
}
