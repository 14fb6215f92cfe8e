package ie;

import app.library.MyLibraryItem;

/** A document in the user's library. */
public class MyLibraryDocumentItem extends MyLibraryItem {
}
