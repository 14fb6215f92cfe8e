// Stands in for io.reactivex.android.schedulers.AndroidSchedulers (RxAndroid 2) under its obfuscated name;
// its member a() (mainThread) is that of ln.AndroidSchedulers, the same class under its readable name.
package ln;

public final class a_2 extends AndroidSchedulers {
    private a_2() {
    }
}
