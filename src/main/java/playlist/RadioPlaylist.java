package playlist;

import java.util.ArrayList;

/** The articles the radio plays, and how many have been fetched so far. */
public class RadioPlaylist {
    public final ArrayList articles = new ArrayList();
    public int offset;
}
