// Stands in for kotlinx.coroutines.Job under its obfuscated name: it wraps the real job;
// c(cause) is cancel(cause), G() is children.
package mr;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;

public final class b1 {
    public final Job job;

    public b1(Job job) {
        this.job = job;
    }

    public void c(CancellationException cause) {
        job.cancel(cause);
    }

    public kr.k_2<b1> G() {
        return () -> {
            Iterator<Job> children = job.getChildren().iterator();
            return SequencesKt.map(SequencesKt.asSequence(children), b1::new).iterator();
        };
    }
}
