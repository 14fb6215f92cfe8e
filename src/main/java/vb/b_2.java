package vb;

import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfile;

import app.issue.SourceType;

/**
 * Takes the custom profile of an opened issue (kind 8): the issue's source is named after it.
 */
public final class b_2 implements nn.e {
    public final SourceType source;
    public final int kind;

    public b_2(SourceType source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void accept(Object profile) {
        this.source.title = ((CustomProfile) profile).id;
    }
}
