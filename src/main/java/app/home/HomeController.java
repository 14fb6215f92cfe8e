package app.home;

/**
 * A home screen that can load its content again.
 */
public interface HomeController {
    void reload();
}
