/*
 * Provides shared, stateless click listeners chosen by a kind code. Kinds 0 to 3 only read a
 * static value and return, so they consume the click with no effect. Any other kind posts a
 * NavigationEvent on the EventBus.
 */
package ui;

import android.view.View;

import com.evsanor.pressreader.android.flow.base.FlowFragment;
import com.evsanor.pressreader.android.newspaperview.NewspaperViewNavigationPanel;

import app.dispatch2.BaseActivity;

import base.BasePage;

import bus.EventBus;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Five shared instances cover kinds 0 to 4; the public constructor still allows other kinds,
     * and the default branch handles them all.
     */
    public static final ViewClickListener firstClick = new ViewClickListener(0);
    public static final ViewClickListener secondClick = new ViewClickListener(1);
    public static final ViewClickListener thirdClick = new ViewClickListener(2);
    public static final ViewClickListener fourthClick = new ViewClickListener(3);
    public static final ViewClickListener fifthClick = new ViewClickListener(4);

    public ViewClickListener(int i) {
        this.kind = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int fragmentDefault = GiftedIssueCampaignFragment.defaultValue;
                return;
            case 1:
                break;
            case 2:
                int flowDefault = FlowFragment.defaultValue;
                break;
            case 3:
                int pageDefault = BasePage.defaultValue;
                return;
            default:
                int panelDefault = NewspaperViewNavigationPanel.defaultValue;
                // Reached for fifthClick and any other kind outside 0 to 3.
                EventBus.instance.post(new BaseActivity.NavigationEvent());
                return;
        }
    }
}
