package media;

import java.io.File;

/**
 * Where an attached file is: uploaded to the service, or still on the device.
 */
public abstract class UploadResult {
    public abstract static class Source extends UploadResult {
        /** A file not uploaded yet (offline). */
        public static final class LocalFile extends Source {
            public final File file;

            public LocalFile(File file) {
                this.file = file;
            }
        }
    }
}
