package app.parsing;

import android.sax.StartElementListener;

import app.catalog3.ServiceRequest;
import app.model.ResultHolder;

import org.xml.sax.Attributes;

/**
 * Start listener that reads an element's name attribute into the holder. Kind 1 is for the
 * reply's command element: it makes the command, queues it with the pending commands and holds it
 * for the data listener. Any other kind holds the name itself, as the key of the element's text.
 */
public final class AttributeListener implements StartElementListener {
    public final ResultHolder holder;
    public final int kind;

    public AttributeListener(ResultHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void start(Attributes attrs) {
        switch (kind) {
            case 1: {
                ServiceRequest.Command command = new ServiceRequest.Command();
                command.parseAction(attrs.getValue("name"));
                synchronized (ServiceRequest.pendingCommands) {
                    ServiceRequest.pendingCommands.add(command);
                }
                holder.value = command;
                break;
            }
            default:
                holder.value = attrs.getValue("name");
                break;
        }
    }
}
