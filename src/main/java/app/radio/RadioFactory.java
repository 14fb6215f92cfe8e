package app.radio;

/**
 * Makes the radio player objects.
 */
public final class RadioFactory {
}
