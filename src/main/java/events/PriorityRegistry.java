package events;

import java.util.HashMap;
import java.util.Map;

/**
 * The priorities of registered handlers; a handler without one is ordered by the priority given
 * when it is first compared.
 */
public class PriorityRegistry {
    private final Map<kotlin.jvm.functions.Function1<?, ?>, Integer> priorities = new HashMap<>();

    public Map<kotlin.jvm.functions.Function1<?, ?>, Integer> priorities() {
        return priorities;
    }
}
