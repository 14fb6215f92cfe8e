// Stands in for an obfuscated Firebase library listener that receives an analytics Bundle in h.
package q9;

import android.os.Bundle;

public interface a_2<T> {
    void h(Bundle bundle);
}
