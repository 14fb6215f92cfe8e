package azure;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * Uploads a file (a comment's picture) to the app's Azure blob storage with an OAuth token from
 * Azure's login service, and gives the uploaded file's URL.
 */
public class AzureClient {
    /** The storage container files go to; the account is a placeholder. */
    public static final String CONTAINER_URL = "https://STORAGE_ACCOUNT.blob.core.windows.net/uploads/";

    /** The token got last, kept for later uploads. */
    public static String token;

    public boolean hasToken() {
        return token != null;
    }

    public jn.u_2<String> upload(String accessToken, File file) {
        return jn.u_2.r(() -> {
            String url = CONTAINER_URL + UUID.randomUUID() + "-" + file.getName();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                connection.setRequestProperty("Authorization", "Bearer " + accessToken);
                connection.setRequestProperty("x-ms-blob-type", "BlockBlob");
                connection.setRequestProperty("x-ms-version", "2020-04-08");
                try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    throw new java.io.IOException("Upload failed: " + code);
                }
                return url;
            } finally {
                connection.disconnect();
            }
        });
    }
}
