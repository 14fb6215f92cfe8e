package pagesets;

import java.util.List;

/**
 * A page set shared in the feed: its id, the newspaper its pages come from, its owner's name and
 * picture, the pages' image URLs and a line about them.
 */
public class Request {
    public String id;
    public String newspaperId;
    public String ownerName;
    public String ownerImage;
    public List<String> pages;
    public String pageInfo;
}
