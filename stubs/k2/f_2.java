// Stands in for WorkManager's androidx.work.impl.WorkContinuationImpl under its obfuscated name: d() is enqueue().
package k2;

import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    final WorkContinuationImpl continuation;

    public f_2(j_2 workManager, String name, j2.f_2 policy, List<j2.r_2> work, List<WorkContinuationImpl> parents) {
        List<WorkRequest> requests = new ArrayList<>();
        for (j2.r_2 request : work) {
            requests.add(request.request);
        }
        this.continuation = new WorkContinuationImpl(workManager.impl, name, policy.policy(), requests, parents);
    }

    public void d() {
        continuation.enqueue();
    }
}
