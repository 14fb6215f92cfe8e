package paging;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/**
 * One page of a list the service returns: its items and the key it was asked for with.
 */
public class ResultPage {
    public String key;
    public final ItemList<JsonElement> items = new ItemList<>();

    public static ResultPage fromJson(JsonArray array) {
        ResultPage page = new ResultPage();
        for (JsonElement element : array) {
            page.items.add(element);
        }
        return page;
    }
}
