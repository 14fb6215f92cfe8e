package gc;

import com.evsanor.pressreader.android.NewspaperView;

/** Kind 4: the font size entry of the actions popup makes the text bigger (a lambda of the reader, under its shrunk name; kind selects the body). */
public final class a_2 implements Runnable {
    public final NewspaperView view;
    public final int kind;

    public a_2(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (view.actionsPopup != null)
            view.actionsPopup.dismiss();
        bus.EventBus.INSTANCE.post(new readerevents.PanelActionEvent(readerevents.PanelActionEvent.Action.FontIncrease));
    }
}
