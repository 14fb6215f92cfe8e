package app.logging;

import android.content.Context;

import timber.log.Timber;

/**
 * The app's Timber tree: hands each log call to the system log (ChunkingLogTree) and to the
 * rotating log files under the storage dir (FileLogger).
 */
public final class LogTree extends Timber.Tree {
    public final ChunkingLogTree logcat = new ChunkingLogTree();
    public final FileLogger file;

    public LogTree(Context context) {
        this.file = new FileLogger(context);
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        logcat.log(priority, tag, message);
        file.log(priority, tag, message);
    }
}
