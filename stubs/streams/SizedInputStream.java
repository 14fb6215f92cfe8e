// Stands in for Glide's com.bumptech.glide.util.ContentLengthInputStream under a readable name:
// the stream checks that it delivers contentLength bytes (-1: unknown).
package streams;

import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class SizedInputStream extends FilterInputStream {
    public SizedInputStream(InputStream in, int contentLength) {
        super(ContentLengthInputStream.obtain(in, contentLength));
    }
}
