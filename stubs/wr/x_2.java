// Stands in for okhttp3.Protocol under its obfuscated name; protocol() is the real constant.
package wr;

import okhttp3.Protocol;

public enum x_2 {
    HTTP_1_0, HTTP_1_1, SPDY_3, HTTP_2, H2_PRIOR_KNOWLEDGE, QUIC;

    public Protocol protocol() {
        return Protocol.valueOf(name());
    }
}
