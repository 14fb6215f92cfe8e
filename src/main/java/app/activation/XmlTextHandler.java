/*
 * Receives the text of one XML element at its end tag through Android's SAX EndTextElementListener
 * and writes it into a shared ResultHolder. Kinds 0, 1 and 7 replace the holder's value with the
 * text itself or its integer, and any other kind outside 0 to 7 replaces it with a parsed
 * timestamp. Kinds 2 to 6 instead set one field on a LibraryItem already stored in the holder, and
 * do nothing when none is there.
 */
package app.activation;

import android.sax.EndTextElementListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.library.LibraryItem;
import app.library.MyLibraryCatalog;
import logging.Log2;
import app.model.ResultHolder;

/**
 * Stores the text of an XML element into the holder; {@code kind} selects how it is stored.
 */
public final class XmlTextHandler implements EndTextElementListener {
    public final int kind;
    public final ResultHolder holder;

    @Override
    public final void end(String str) {
        switch (this.kind) {
            case 0:
                this.holder.value = str;
                return;
            case 1:
                this.holder.value = str;
                return;
            case 2:
                ReentrantReadWriteLock lock = MyLibraryCatalog.lock;
                LibraryItem libraryItem = (LibraryItem) this.holder.value;
                if (libraryItem != null) {
                    // Whitespace anywhere is stripped first, so " 1 024 " parses as 1024; any
                    // other non-digit text throws NumberFormatException out of end.
                    libraryItem.size = Integer.parseInt(str.replaceAll("\\s", ""));
                    return;
                }
                return;
            case 3:
                ReentrantReadWriteLock lock3 = MyLibraryCatalog.lock;
                LibraryItem libraryItem2 = (LibraryItem) this.holder.value;
                if (libraryItem2 != null) {
                    // Only the exact text "1" gives true; "true", "0" or padded text such as " 1"
                    // give false.
                    libraryItem2.isFree = "1".equals(str);
                    return;
                }
                return;
            case 4:
                ReentrantReadWriteLock lock4 = MyLibraryCatalog.lock;
                LibraryItem libraryItem3 = (LibraryItem) this.holder.value;
                if (libraryItem3 != null) {
                    libraryItem3.isLocked = "1".equals(str);
                    return;
                }
                return;
            case 5:
                ReentrantReadWriteLock lock5 = MyLibraryCatalog.lock;
                LibraryItem libraryItem4 = (LibraryItem) this.holder.value;
                if (libraryItem4 != null) {
                    libraryItem4.isArchived = "1".equals(str);
                    return;
                }
                return;
            case 6:
                ReentrantReadWriteLock lock6 = MyLibraryCatalog.lock;
                LibraryItem libraryItem5 = (LibraryItem) this.holder.value;
                if (libraryItem5 != null) {
                    libraryItem5.externalId = str;
                    return;
                }
                return;
            case 7:
                // No whitespace is stripped here, so padded text throws NumberFormatException.
                this.holder.value = Integer.valueOf(Integer.parseInt(str));
                return;
            default:
                try {
                    // Parsed as GMT in Locale.US, giving milliseconds since the Unix epoch; text
                    // one second past the epoch yields 1000. Unparseable text is logged under the
                    // Auth Services tag, and the holder keeps its previous value.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    this.holder.value = Long.valueOf(simpleDateFormat.parse(str).getTime());
                    return;
                } catch (ParseException e) {
                    Log2.Logger logger = Log2.logger;
                    logger.tag("Auth Services");
                    logger.exception(e);
                    return;
                }
        }
    }

    public XmlTextHandler(ResultHolder resultHolder, int i) {
        this.kind = i;
        this.holder = resultHolder;
    }
}
