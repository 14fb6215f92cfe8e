// Stands in for AndroidX's androidx.lifecycle.MediatorLiveData under its obfuscated name.
package androidx.lifecycle;

public class f0_2<T> extends MediatorLiveData<T> {
}
