package com.evsanor.pressreader.android.core.catalog.books.model;

import java.util.List;

/**
 * A books category with its id, name, code, number of books and subcategories.
 */
public class BookCategory {
    public final Integer id;
    public final String name;
    public final String code;
    public final Integer count;
    public final List<BookCategory> children;

    public BookCategory(Integer id, String name, String code, Integer count, List<BookCategory> children) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.count = count;
        this.children = children;
    }

    /** The defaults form: a set bit 16 of mask leaves children at null. */
    public BookCategory(Integer id, String name, String code, Integer count, List<BookCategory> children, int mask, Object marker) {
        this(id, name, code, count, (mask & 16) != 0 ? null : children);
    }
}
