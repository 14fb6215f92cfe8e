package app.model;

/** The result of an operation. */
public abstract class Result {
}
