// Stands in for WorkManager's androidx.work.ExistingPeriodicWorkPolicy under its obfuscated name.
package j2;

public enum e {
    REPLACE,
    KEEP
}
