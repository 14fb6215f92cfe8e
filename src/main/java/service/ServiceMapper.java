package service;

/**
 * Maps services for the session manager; the locator's timer provider gives it.
 */
public class ServiceMapper {
}
