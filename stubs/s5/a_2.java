// Stands in for DataTransport's SynchronizationGuard under its obfuscated name: a_3 is its
// CriticalSection, b its execute.
package s5;

public interface a_2 {
    interface a_3<T> {
        T b();
    }
}
