package app.events;

import app.catalog.Newspaper;

/**
 * Posted after the account's titles changed, such as a favourite set or cleared; carries that title.
 */
public class AccountChangedEvent {
    public final Newspaper newspaper;

    public AccountChangedEvent(Newspaper newspaper) {
        this.newspaper = newspaper;
    }
}
