package books;

import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;

import java.io.File;

/** Loads a book's content: the result is its DRM license and the downloaded file. */
public final class BookContentLoader {
    public static final class Result {
        public final License license;
        public final File file;

        public Result(License license, File file) {
            this.license = license;
            this.file = file;
        }
    }
}
