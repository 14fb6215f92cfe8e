// Stands in for okhttp3.Interceptor under its obfuscated name: a(chain) is intercept(chain).
package wr;

import java.io.IOException;

public interface t_2 {
    c0_2 a(a_2 chain) throws IOException;

    /** Stands in for okhttp3.Interceptor.Chain. */
    interface a_2 {
    }
}
