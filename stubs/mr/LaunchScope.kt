// Stands in for androidx.lifecycle.LifecycleCoroutineScope as mr.c0_2.p returns it under its
// obfuscated member names: f is launchWhenStarted.
package mr

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class LaunchScope(val scope: LifecycleCoroutineScope) {
    fun f(block: suspend CoroutineScope.() -> Unit): Job = scope.launchWhenStarted(block)
}
