// Stands in for Kotlin's kotlin.coroutines.jvm.internal.Boxing under a renamed class: box is boxInt.
package app.numbers;

public final class Numbers {
    private Numbers() {
    }

    public static Integer box(int value) {
        return kotlin.coroutines.jvm.internal.Boxing.boxInt(value);
    }
}
