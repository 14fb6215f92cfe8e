package anim;

import android.animation.ValueAnimator;

import com.evsanor.pressreader.android.accounts.payment.view.LabeledEditTextLayout;

/** Each animation frame gives the layout's label the animated colour. */
public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LabeledEditTextLayout layout;
    public final int kind;

    public ColorUpdateListener(LabeledEditTextLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layout.setLabelColor((Integer) animation.getAnimatedValue());
    }
}
