/*
 * Sorts function objects by the priority the registry holds for each, storing the constructor's
 * priority for any function it has not seen.
 */
package io.jalbetix.androidsdk.navigator

import events.PriorityRegistry

class ExternalLinkClickComparator<T>(val registry: PriorityRegistry,
                                                        val priority: Int?,
                                                        val sub: Function1<*, *>,
                                                        val list: List<*>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val p1 = registry.priorities().getOrPut(o1 as Function1<*, *>) { priority }
        val p2 = registry.priorities().getOrPut(o2 as Function1<*, *>) { priority }
        // A null priority sorts before any number.
        return compareValues(p1, p2)
    }

}
