package app.di;

/**
 * A dependency of the main component; SingletonProvider hands out a new one on every get().
 */
public final class Dependency {
}
