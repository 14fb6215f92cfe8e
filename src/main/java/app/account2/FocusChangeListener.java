/*
 * Reacts to focus changes for two kinds of owner chosen by type. In type 0, gaining focus asks the
 * authorization fragment to show the keyboard. Any other type animates a labeled field's color
 * between white and green.
 */
package app.account2;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.accounts.payment.view.LabeledEditTextLayout;

import anim.ColorUpdateListener;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Object owner;
    public final int type;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                AuthorizationFragment authorizationFragment = (AuthorizationFragment) this.owner;
                // Losing focus does nothing here; nothing in this method hides the keyboard.
                if (hasFocus) {
                    authorizationFragment.showKeyboard(hasFocus, view);
                    return;
                }
                return;
            default:
                LabeledEditTextLayout layout = (LabeledEditTextLayout) this.owner;
                int color = layout.getResources().getColor(R.color.white);
                int color2 = layout.getResources().getColor(R.color.pressreader_main_green);
                // Fades between white and green depending on focus.
                ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), Integer.valueOf(hasFocus ? color : color2), Integer.valueOf(hasFocus ? color2 : color));
                // Each interpolated ARGB value goes to ColorUpdateListener bound to the layout.
                animator.addUpdateListener(new ColorUpdateListener(layout, 0));
                // Half a second per transition.
                animator.setDuration(500L);
                animator.start();
                return;
        }
    }

    public FocusChangeListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
