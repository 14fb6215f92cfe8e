package home;

import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

/** The home feed's "continue reading" row, which opens its section. */
public class ContinueItem {
    public final HomeFeedSection section;

    public ContinueItem(HomeFeedSection section) {
        this.section = section;
    }
}
