package ob;

import com.evsanor.pressreader.android.NewspaperView;

/** Kind 0: the screen stays on while a player plays (a lambda of the reader, under its shrunk name; kind selects the body). */
public final class q implements io.reactivex.functions.Consumer<readerevents.PlaybackEvents.Event> {
    public final NewspaperView view;
    public final int kind;

    public q(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(readerevents.PlaybackEvents.Event event) {
        view.setKeepScreenOn(event.playing);
        if (!event.playing)
            view.updateSleepInfo();
    }
}
