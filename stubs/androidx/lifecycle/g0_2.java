// Stands in for AndroidX's androidx.lifecycle.MutableLiveData under its obfuscated name and members.
package androidx.lifecycle;

public class g0_2<T> extends MutableLiveData<T> {
    public T d() {
        return getValue();
    }

    public void f(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void l(T value) {
        setValue(value);
    }

    public void m(T value) {
        postValue(value);
    }
}
