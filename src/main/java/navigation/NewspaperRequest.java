package navigation;

import android.os.Bundle;

import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

/**
 * What to open for a newspaper: its issue, with the info and details panels as asked.
 */
public final class NewspaperRequest {
    public final NewspaperInfo newspaperInfo;
    public final boolean showInfo;
    public final boolean showDetails;

    private NewspaperRequest(Builder builder) {
        this.newspaperInfo = builder.newspaperInfo;
        this.showInfo = builder.showInfo;
        this.showDetails = builder.showDetails;
    }

    /** The page arguments that carry the request. */
    public Bundle toBundle() {
        Bundle args = new Bundle();
        args.putParcelable("newspaper_info", newspaperInfo);
        args.putBoolean("show_info", showInfo);
        args.putBoolean("show_details", showDetails);
        // The issue page reads the title's cid and the issue date under the names that openIssue gives them.
        args.putString("issue_cid", newspaperInfo.cid);
        if (newspaperInfo.issueDate != null) {
            args.putLong("issue_date", newspaperInfo.issueDate.getTime());
        }
        return args;
    }

    public static final class Builder {
        public final NewspaperInfo newspaperInfo;
        public boolean showInfo;
        public boolean showDetails;

        public Builder(NewspaperInfo newspaperInfo) {
            this.newspaperInfo = newspaperInfo;
        }

        public NewspaperRequest build() {
            return new NewspaperRequest(this);
        }
    }
}
