// Stands in for AndroidX's androidx.lifecycle.MediatorLiveData under its obfuscated name and members.
package androidx.lifecycle;

public class f0_2<T> extends MediatorLiveData<T> {
    public void m(T value) {
        postValue(value);
    }
}
