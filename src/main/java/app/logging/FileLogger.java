package app.logging;

import android.content.Context;

import io.reactivex.Completable;

import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import logging.Log2;

/**
 * A log tree that writes each line to the rotating log files, once their handler is open.
 */
public final class FileLogger extends Log2.Tree {
    public FileHandler fileHandler;

    /** Opens the rotating files in the logs folder of the storage dir (ResultConsumer kind 0). */
    public FileLogger(Context context) {
        Completable.complete().doOnSubscribe(new ResultConsumer(context, this, 0)).subscribe();
    }

    @Override
    public void log(int priority, String tag, String message) {
        FileHandler handler = this.fileHandler;
        if (handler != null) {
            LogRecord record = new LogRecord(priority >= 6 ? Level.SEVERE : priority == 5 ? Level.WARNING : Level.INFO, message);
            record.setLoggerName(tag);
            handler.publish(record);
        }
    }
}
