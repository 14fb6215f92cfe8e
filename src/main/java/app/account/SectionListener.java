package app.account;

import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

public interface SectionListener {
    void openSection(HomeFeedSection section);
}
