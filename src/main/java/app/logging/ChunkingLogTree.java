/*
 * Logging tree that writes to Android logcat, sending priority 7 (Log.ASSERT) through Log.wtf and
 * all others through Log.println, using "Unknown tag" when no tag is given. When splitLongMessages
 * is true and a message reaches 4000 characters, it is written in pieces instead of whole.
 */
package app.logging;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import app.text.StringSplitter;
import logging.Log2;

public final class ChunkingLogTree extends Log2.Tree {
    public final boolean splitLongMessages;

    public ChunkingLogTree() {
        this.splitLongMessages = false;
    }

    @Override
    public final void log(int priority, String tag, String message) {
        String chunkTag;
        Intrinsics.checkNotNullParameter(message, "message");
        if (!this.splitLongMessages || message.length() < 4000) {
            if (priority == 7) {
                Log.wtf(tag != null ? tag : "Unknown tag", message);
                return;
            } else {
                Log.println(priority, tag != null ? tag : "Unknown tag", message);
                return;
            }
        }
        // Split at line breaks, and further into chunks of at most 4000 characters
        int length = message.length();
        int start = 0;
        // Example: a 9000-character message with no newline is logged as 0-4000, 4000-8000 and
        // 8000-9000, after which start becomes 9001 and the loop ends.
        while (start < length) {
            int lineEnd = StringSplitter.indexOf(message, '\n', start, false, 4);
            if (lineEnd == -1) {
                lineEnd = length;
            }
            do {
                int end = Math.min(lineEnd, start + 4000);
                String chunk = message.substring(start, end);
                Intrinsics.checkNotNullExpressionValue(chunk, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                if (tag != null) {
                    chunkTag = tag;
                } else {
                    chunkTag = "Unknown tag";
                }
                if (priority == 7) {
                    Log.wtf(chunkTag, chunk);
                } else {
                    Log.println(priority, chunkTag, chunk);
                }
                if (end >= lineEnd) {
                    // Moving one past the line end drops the newline itself from the next chunk,
                    // so "ab\ncd" is logged as "ab" and "cd".
                    start = end + 1;
                    break;
                }
                start = end;
            } while (start < lineEnd);
        }
    }
}
