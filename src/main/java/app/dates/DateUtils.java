package app.dates;

/**
 * The date module of the data component.
 */
public final class DateUtils {
}
