// Stands in for okhttp3.Response under its obfuscated name: it wraps the real response.
package wr;

import okhttp3.Response;

public final class c0_2 {
    public final Response response;

    public c0_2(Response response) {
        this.response = response;
    }
}
