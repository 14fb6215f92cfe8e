// Stands in for Play services' com.google.android.gms.tasks.Task under its obfuscated name:
// p is isSuccessful, l getResult, k getException, i continueWith. Wrapper gives a library task this
// type.
package h7;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public abstract class g_2<T> extends com.google.android.gms.tasks.Task<T> {
    public boolean p() {
        return isSuccessful();
    }

    public T l() {
        return getResult();
    }

    public Exception k() {
        return getException();
    }

    /** continueWith: the continuation runs on executor once this task completes. */
    public <R> g_2<R> i(Executor executor, a_2<T, R> continuation) {
        h_2<R> source = new h_2<>();
        addOnCompleteListener(executor, task -> {
            try {
                source.d(continuation.e(this));
            } catch (Exception e) {
                source.c(e);
            }
        });
        return new Wrapper<>(source.getTask());
    }

    /** A library task under this type. */
    public static final class Wrapper<T> extends g_2<T> {
        public final Task<T> task;

        public Wrapper(Task<T> task) {
            this.task = task;
        }

        @Override
        public boolean isComplete() {
            return task.isComplete();
        }

        @Override
        public boolean isSuccessful() {
            return task.isSuccessful();
        }

        @Override
        public boolean isCanceled() {
            return task.isCanceled();
        }

        @Override
        public T getResult() {
            return task.getResult();
        }

        @Override
        public <X extends Throwable> T getResult(Class<X> type) throws X {
            return task.getResult(type);
        }

        @Override
        public Exception getException() {
            return task.getException();
        }

        @Override
        public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
            task.addOnSuccessListener(listener);
            return this;
        }

        @Override
        public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
            task.addOnSuccessListener(executor, listener);
            return this;
        }

        @Override
        public Task<T> addOnSuccessListener(android.app.Activity activity, OnSuccessListener<? super T> listener) {
            task.addOnSuccessListener(activity, listener);
            return this;
        }

        @Override
        public Task<T> addOnFailureListener(OnFailureListener listener) {
            task.addOnFailureListener(listener);
            return this;
        }

        @Override
        public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
            task.addOnFailureListener(executor, listener);
            return this;
        }

        @Override
        public Task<T> addOnFailureListener(android.app.Activity activity, OnFailureListener listener) {
            task.addOnFailureListener(activity, listener);
            return this;
        }

        @Override
        public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
            task.addOnCompleteListener(executor, listener);
            return this;
        }

        @Override
        public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
            task.addOnCompleteListener(listener);
            return this;
        }
    }
}
