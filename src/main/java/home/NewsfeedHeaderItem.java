package home;

import java.util.Date;

/**
 * The header of a home feed section: its title, and the id and date that its More hands on (the
 * title's cid and latest issue date); whether "more" is hidden.
 */
public class NewsfeedHeaderItem extends HomeSection {
    public final String title;
    public final String dateText;
    public final Date date;
    public boolean hideMore;

    public NewsfeedHeaderItem(SectionType type, String title, String dateText, Date date) {
        super(type);
        this.title = title;
        this.dateText = dateText;
        this.date = date;
    }

    /** The header is a section row with its More (NewsfeedMoreViewHolder, view type 18). */
    @Override
    public int getType() {
        return 18;
    }
}
