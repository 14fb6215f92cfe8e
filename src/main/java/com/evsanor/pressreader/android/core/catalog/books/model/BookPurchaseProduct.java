package com.evsanor.pressreader.android.core.catalog.books.model;

/**
 * A product under which a book can be bought.
 */
public class BookPurchaseProduct {
    public float price;
}
