// Stands in for okhttp3.Request under its obfuscated name: it wraps the real request.
package wr;

import okhttp3.Request;

public final class y_2 {
    public final Request request;

    public y_2(Request request) {
        this.request = request;
    }

    /** Stands in for okhttp3.Request.Builder: b(name, value) is header(name, value), a() is build(). */
    public static final class a_2 {
        private final Request.Builder builder;

        public a_2(y_2 request) {
            this.builder = request.request.newBuilder();
        }

        public a_2 b(String name, String value) {
            builder.header(name, value);
            return this;
        }

        public y_2 a() {
            return new y_2(builder.build());
        }
    }
}
