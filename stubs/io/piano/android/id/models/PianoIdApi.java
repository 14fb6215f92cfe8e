// Stands in for the Piano ID SDK's HTTP API interface (io.piano.android:id is not served by the
// Maven registry here). Retrofit builds it against the configured Piano API URL; no call is made.
package io.piano.android.id.models;

public interface PianoIdApi {
}
