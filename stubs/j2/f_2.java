// Stands in for WorkManager's androidx.work.ExistingWorkPolicy under its obfuscated name; policy() is the real value.
package j2;

import androidx.work.ExistingWorkPolicy;

public enum f_2 {
    REPLACE,
    KEEP,
    APPEND;

    public ExistingWorkPolicy policy() {
        return ExistingWorkPolicy.valueOf(name());
    }
}
