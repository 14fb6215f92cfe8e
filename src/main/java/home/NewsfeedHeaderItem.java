package home;

import java.text.DateFormat;
import java.util.Date;

/** The header of a home feed section: its title, the title's cid and issue date, and whether "more" is hidden. */
public class NewsfeedHeaderItem extends HomeSection {
    public final String title;
    public final String cid;
    public final Date date;
    public final String dateText;
    public boolean hideMore;

    public NewsfeedHeaderItem(SectionType type, String title, String cid, Date date) {
        super(type);
        this.title = title;
        this.cid = cid;
        this.date = date;
        this.dateText = date != null ? DateFormat.getDateInstance(DateFormat.MEDIUM).format(date) : null;
    }

    /** The header is a section row (SectionViewHolder, view type 1). */
    @Override
    public int getType() {
        return 1;
    }
}
