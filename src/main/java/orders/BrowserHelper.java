package orders;

/**
 * The helper of an order that goes on in the browser; its listener hears when its dialog closes.
 */
public class BrowserHelper extends BaseHelper {
}
