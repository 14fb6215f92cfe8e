/*
 * Represents a book and its licence as a library item whose stored form, serializedData, is the
 * JSON of a BookWithLicense pair. Both constructors set serializedData, publicationType and
 * typeFlags, then book and license, and setLicense keeps serializedData in step with them whenever
 * a book is present. The getters read from book and fall back to an empty string, except
 * getPreviewUrl, which can return null. remove runs the base item's removal and then deletes the
 * book's row from the books table.
 */
package app.books;

import android.database.sqlite.SQLiteDatabase;

import app.catalog.Newspaper;
import app.catalog3.JsonAdapters;
import app.core.ServiceLocator;
import app.db.DbAdapter;
import app.issue.SourceType;
import app.library.LibraryItem;

import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookWithLicense;

import java.io.IOException;

public final class BookPublication extends LibraryItem {
    public com.evsanor.pressreader.android.core.catalog.books.model.Book book;
    public com.evsanor.pressreader.android.core.catalog.books.drm.model.License license;
    /** How the book is to be opened, once its licence is here. */
    public android.os.Bundle options;
    public final String serviceName;
    public final RegistrationEvent bookListener;
 
    /**
     * Re-serializes only when book is already set; with no book, license still changes but
     * serializedData keeps its earlier value.
     */
    public void setLicense(License license) {
        this.license = license;
        if (this.book != null) {
            serializedData = JsonAdapters.moshi.a(BookWithLicense.class).toJson(new BookWithLicense(this.book, this.license));
        }
    }
 
    public BookPublication(Book book, License license) {
        serviceName = "";
        publicationType = Newspaper.PublicationType.Book;
        // This JSON is written before this.book is assigned, so the setLicense call below rewrites
        // it whenever book is not null; with a null book, this line's JSON is the one kept.
        serializedData = JsonAdapters.moshi.a(BookWithLicense.class).toJson(new BookWithLicense(book, license));
        typeFlags = 128;
        this.book = book;
        setLicense(license);
        this.bookListener = new RegistrationEvent(this);
    }

    /**
     * str is the JSON form of a BookWithLicense. A null str, or JSON that parses to null, leaves
     * book and license null while serializedData keeps str.
     */
    public BookPublication(String str) {
        serviceName = "";
        publicationType = Newspaper.PublicationType.Book;
        serializedData = str;
        typeFlags = 128;
        if (str != null) {
            BookWithLicense bookWithLicense;
            try {
                // A parse failure leaves this constructor as the IOException itself, thrown
                // unchecked through rethrow.
                bookWithLicense = (BookWithLicense) JsonAdapters.moshi.a(BookWithLicense.class).fromJson(str);
            } catch (IOException e) {
                throw rethrow(e);
            }
            if (bookWithLicense != null) {
                this.book = bookWithLicense.book;
                // With a book present, setLicense replaces serializedData with Moshi's own
                // serialization of the parsed pair, so the stored string can differ from str.
                setLicense(bookWithLicense.license);
            }
        }
        this.bookListener = new RegistrationEvent(this);
    }

    @Override
    public final String getSubtitle() {
        Book book = this.book;
        String b;
        return (book == null || (b = book.getSubtitle()) == null) ? "" : b;
    }

    @Override
    public final String getEditionLabel() {
        return "";
    }

    @Override
    public final String getCid() {
        Book book = this.book;
        String t;
        return (book == null || (t = book.cid) == null) ? "" : t;
    }

    @Override
    public final int getIssueVersion() {
        return 0;
    }

    @Override
    public final String getPreviewUrl() {
        Book book = this.book;
        return book == null ? null : book.getPreviewUrl();
    }

    @Override
    public final String getServiceName() {
        return this.serviceName;
    }

    @Override
    public final String getTitle() {
        String title;
        String str = "";
        Book book = this.book;
        if (!(book == null || (title = book.title) == null)) {
            str = title;
        }
        return str;
    }

    @Override
    public final String getIssueLabel() {
        return "";
    }

    @Override
    public final SourceType getSourceType() {
        return this.bookListener;
    }

    /**
     * Runs the base removal first, then deletes rows whose cid equals getCid(). A null database
     * skips the delete, and a failing delete is caught and passed to ot.a_2.a.d, so remove does
     * not throw after super.remove has finished.
     */
    @Override
    public void remove() {
        super.remove();
        String value = getCid();
        DbAdapter dbAdapter = new DbAdapter(ServiceLocator.getInstance().databaseHelper);
        SQLiteDatabase database = dbAdapter.helper.getDatabase();
        if (database != null) {
            try {
                database.delete("books", "cid=?", new String[]{value});
            } catch (Exception e) {
                ot.a_2.a.d(e);
            }
        }
    }

    // Lets a checked parsing exception pass through without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
