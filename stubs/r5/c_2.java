// Stands in for a DataTransport persistence internal under its obfuscated name: work that runs
// inside the synchronization guard's critical section; c runs it and returns its result.
package r5;

public interface c_2 {
    Object c();
}
