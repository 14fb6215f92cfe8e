package network;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.catalog.RecentOrder;

/**
 * Reads the issues the user read lately ("user/getlatestreadissues", kind 1) into recent orders of
 * the service: a JSON array of objects with CID, IssueDate (yyyy-MM-dd...), Width and Height.
 */
public final class IssueMapper implements io.reactivex.functions.Function<JsonElement, List<RecentOrder>> {
    public final Service service;
    public final int kind;

    public IssueMapper(Service service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final List<RecentOrder> apply(JsonElement response) throws ParseException {
        List<RecentOrder> orders = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        for (JsonElement element : response.getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            RecentOrder order = new RecentOrder();
            order.serviceId = this.service.id;
            order.cid = item.get("CID").getAsString();
            order.issueDate = format.parse(item.get("IssueDate").getAsString().substring(0, 10));
            order.width = item.has("Width") ? item.get("Width").getAsInt() : 0;
            order.height = item.has("Height") ? item.get("Height").getAsInt() : 0;
            orders.add(order);
        }
        return orders;
    }
}
