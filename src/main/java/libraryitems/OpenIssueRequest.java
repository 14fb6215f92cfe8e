package libraryitems;

import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

/** A request to open an issue of a title at a date. */
public class OpenIssueRequest {
    public final NewspaperInfo newspaper;
    public final boolean skipPreview;
    public final boolean replaceCurrent;

    public OpenIssueRequest(Builder builder) {
        this.newspaper = builder.newspaper;
        this.skipPreview = builder.skipPreview;
        this.replaceCurrent = builder.replaceCurrent;
    }

    public static class Builder {
        public final NewspaperInfo newspaper;
        public boolean skipPreview;
        public boolean replaceCurrent;

        public Builder(NewspaperInfo newspaper) {
            this.newspaper = newspaper;
        }

        public OpenIssueRequest build() {
            return new OpenIssueRequest(this);
        }
    }
}
