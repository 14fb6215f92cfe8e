/*
 * Declares no methods to implement, and offers a static holder slot plus a constant set to 0.
 */
package app.di4;

public interface Injector {

	final class InstanceHolder {
		public static final InstanceHolder INSTANCE = new InstanceHolder();
		public static Injector instance;

	}

	int startValue = initStartValue();

	static int initStartValue() {
		return 0;
	}
}
