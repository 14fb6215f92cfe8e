// Stands in for io.reactivex.disposables.CompositeDisposable (RxJava 2) under its obfuscated name; its
// members are those of mn.CompositeDisposable, the same class under its readable name.
package mn;

public final class a_2 extends CompositeDisposable {
}
