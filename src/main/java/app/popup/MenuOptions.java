package app.popup;

import com.evsanor.pressreader.android.core.Service;

/** Which entries the article popup offers. By default all of them. */
public class MenuOptions {
    public final Service service;
    public boolean page = true;
    public boolean text = true;
    public boolean translate = true;
    public boolean comments = true;
    public boolean save = true;
    public boolean listen = true;
    public boolean share = true;
    public boolean copy = true;
    public boolean fontSize = true;
    public boolean vote = true;

    public MenuOptions(Service service) {
        this.service = service;
    }
}
