package com.evsanor.pressreader.android.publications.model;

/** One section of a publications hub: what it lists, which cids it takes, how it sorts them. */
public final class Section {
    public final Type type;
    public final CidFilter cidFilter;
    public final Sort sort;

    public Section(Type type, CidFilter cidFilter, Sort sort) {
        this.type = type;
        this.cidFilter = cidFilter;
        this.sort = sort;
    }

    public Type getType() {
        return type;
    }

    public CidFilter getCidFilter() {
        return cidFilter;
    }

    public Sort getSort() {
        return sort;
    }
}
