/*
 * Immutable value holding one link's href, text, relation, type and title, with equals, hashCode
 * and toString all built over these five fields in the same order.
 */
package app.issue;

import kotlin.jvm.internal.Intrinsics;

/**
 * Related link data model.
 */
public final class RelatedLink {

    /**
     * Link URL.
     */
    public final String href;

    /**
     * Link label.
     */
    public final String text;

    /**
     * Relation type.
     */
    public final LinkRelation rel;

    /**
     * Link type.
     */
    public final String type;

    /**
     * Link title.
     */
    public final String title;

    /**
     * Creates new instance of related link.
     *
     * @param href  Link URL.
     * @param text  Link label.
     * @param rel   Relation type.
     * @param type  Link type.
     * @param title Link title.
     */
    public RelatedLink(String href, String text, LinkRelation rel, String type, String title) {
        // Only rel is required to be non-null; the other fields may be null here, though hashCode
        // calls href.hashCode() and so needs a non-null href.
        Intrinsics.checkNotNullParameter(rel, "rel");
        this.href = href;
        this.text = text;
        this.rel = rel;
        this.type = type;
        this.title = title;
    }

    @Override
    public final int hashCode() {
        // The hash adds each field's hash and multiplies the running sum by 31, in the order href,
        // text, rel, type, title; a null type or title counts as 0.
        int i = this.href.hashCode() * 31;
        String str = this.text;
        int i2 = 0;
        int a = android.support.v4.media.a_2.a(str, i, 31);
        int hashCode = this.rel.hashCode();
        int i3 = (a + hashCode) * 31;
        String str2 = this.type;
        int hashCode2 = (i3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.title;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        return hashCode2 + i2;
    }

    @Override
    public final String toString() {
        // Fields are appended in the same order as in equals, and a null href, text or type
        // appended here prints as null.
        StringBuilder h = android.support.v4.media.b_2.h("RelatedLink(href=");
        h.append(this.href);
        h.append(", text=");
        h.append(this.text);
        h.append(", rel=");
        h.append(this.rel);
        h.append(", type=");
        h.append(this.type);
        h.append(", title=");
        return android.support.v4.media.a_2.e(h, this.title, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }


        // instanceof also rejects null, and because the class is final no subclass can make equals
        // asymmetric.
        if (!(obj instanceof RelatedLink)) {
            return false;
        }
        RelatedLink relatedLink = (RelatedLink) obj;
        // Intrinsics.areEqual handles null, so two null hrefs compare equal.
        if (!Intrinsics.areEqual(this.href, relatedLink.href)) {
            return false;
        }


        if (!Intrinsics.areEqual(this.text, relatedLink.text)) {
            return false;
        }

        // rel is compared by reference, not with equals.
        if (this.rel != relatedLink.rel) {
            return false;
        }


        if (!Intrinsics.areEqual(this.type, relatedLink.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, relatedLink.title)) {
            return false;
        }
        return true;
    }

}
