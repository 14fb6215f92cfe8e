package hj;

/** A section header in an article list. */
public class SectionItem extends ArticleItem {
    public final String name;
    public final int pageNumber;

    public SectionItem(String name, int pageNumber) {
        this.name = name;
        this.pageNumber = pageNumber;
    }

    @Override
    public int getType() {
        return 1;
    }
}
