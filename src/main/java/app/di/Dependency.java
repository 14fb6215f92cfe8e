package app.di;

/**
 * The card mapper under the name SingletonProvider gives it; a new one on every get().
 */
public final class Dependency extends mappers.CardMapper {
}
