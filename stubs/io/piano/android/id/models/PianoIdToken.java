// Stands in for the Piano ID SDK's io.piano.android.id.models.PianoIdToken (no package here serves
// the SDK): a is the access token.
package io.piano.android.id.models;

public class PianoIdToken {
    public final String a;

    public PianoIdToken(String accessToken) {
        this.a = accessToken;
    }
}
