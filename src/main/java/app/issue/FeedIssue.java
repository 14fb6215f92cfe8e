/*
 * Wraps a JSON issue record for the home feed and keeps only its id; feedSection is not set here
 * and stays null until a caller assigns it.
 */
package app.issue;

import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

import app.util.JsonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FeedIssue {

    public final String issueId;
    public HomeFeedSection feedSection;

    public FeedIssue(JsonObject json) {
        Intrinsics.checkNotNullParameter(json, "json");
        this.issueId = JsonUtils.optString(json, null, "Id", "id");
        JsonUtils.optString(json, null, "Title", "title");
        JsonUtils.optString(json, null, "IssueDate", "issue.date");
    }

}
