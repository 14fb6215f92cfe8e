// Stands in for kotlin.ResultKt under a readable name: createFailure wraps an exception as a failed result.
package failures;

import base.Result;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static Object createFailure(Throwable exception) {
        return new Result.Failure(exception);
    }
}
