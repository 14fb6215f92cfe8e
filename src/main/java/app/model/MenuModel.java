package app.model;

/**
 * The menu model that menuProvider gives.
 */
public final class MenuModel {
}
