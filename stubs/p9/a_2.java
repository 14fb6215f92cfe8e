// Stands in for Firebase Crashlytics' CrashlyticsNativeComponent under its obfuscated name. No
// native crash reporting runs here.
package p9;

public interface a_2 {
}
