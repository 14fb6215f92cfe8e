package app.library;

import android.sax.StartElementListener;

import com.evsanor.pressreader.android.core.Service;

import org.xml.sax.Attributes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.model.ResultHolder;

/**
 * One message of get-messages: a new library item that the message's child elements fill in. An
 * expunge message goes to the expunged items, any other to the added ones; every message id is
 * kept so the messages can be deleted on the server.
 */
public final class MessageStartHandler implements StartElementListener {
    public final ResultHolder startTime;
    public final List<LibraryItem> addedItems;
    public final ResultHolder current;
    public final List<Long> processedMessages;
    public final List<LibraryItem> expungedItems;
    public final SimpleDateFormat format;
    public final Service service;

    public MessageStartHandler(ResultHolder startTime, List<LibraryItem> addedItems, ResultHolder current, List<Long> processedMessages, List<LibraryItem> expungedItems, SimpleDateFormat format, Service service) {
        this.startTime = startTime;
        this.addedItems = addedItems;
        this.current = current;
        this.processedMessages = processedMessages;
        this.expungedItems = expungedItems;
        this.format = format;
        this.service = service;
    }

    @Override
    public void start(Attributes attributes) {
        // A delivered issue is an item that the reader opens, as the library's stored rows load.
        LibraryItem item = new MyLibraryItem();
        item.serviceName = service.getName();
        item.sentTime = (Long) startTime.value;
        String id = attributes.getValue("id");
        if (id != null) {
            item.messageId = Long.parseLong(id);
            processedMessages.add(item.messageId);
        }
        String date = attributes.getValue("date");
        if (date != null) {
            try {
                Date messageDate = format.parse(date);
                item.messageDate = messageDate.getTime();
            } catch (ParseException e) {
                logging.Log2.logError(e);
            }
        }
        String type = attributes.getValue("type");
        item.advice = "advice".equals(type);
        if ("expunge".equals(type)) {
            expungedItems.add(item);
        } else {
            addedItems.add(item);
        }
        current.value = item;
    }
}
