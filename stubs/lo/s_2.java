// Stands in for kotlin.collections.EmptyList under its obfuscated name: a is the empty list.
package lo;

import java.util.List;

public final class s_2 {
    @SuppressWarnings("rawtypes")
    public static final List a = kotlin.collections.CollectionsKt.emptyList();

    private s_2() {
    }
}
