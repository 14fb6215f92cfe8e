// Stands in for Firebase Messaging's TopicsSubscriber under its obfuscated name: f starts the
// topics sync when one is pending. No messaging backend runs here, so there is nothing to sync.
package ra;

public class d0 {
    public void f() {
    }
}
