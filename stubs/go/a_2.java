// Stands in for io.reactivex.schedulers.Schedulers (RxJava 2) under its obfuscated name; its members
// (b computation, c io) are those of go.Schedulers, the same class under its readable name.
package go;

public final class a_2 extends Schedulers {
    private a_2() {
    }
}
