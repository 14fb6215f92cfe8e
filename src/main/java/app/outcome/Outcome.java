package app.outcome;

/**
 * How a billing request ended.
 */
public abstract class Outcome {
}
