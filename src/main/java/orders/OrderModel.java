package orders;

import java.util.ArrayList;
import java.util.List;

import com.evsanor.pressreader.android.core.Service;

import app.catalog.Newspaper;
import app.model.OrderHelper;

/** What the order details screen orders: the title, its supplements, the service and the order's state. */
public final class OrderModel {
    public Service service;
    public Newspaper newspaper;
    /** The issue of the title that is ordered; for a multi-issue title, the latest one. */
    public Newspaper selectedNewspaper;
    public List<Service> issues = new ArrayList<>();
    public List<Newspaper> mSupplements = new ArrayList<>();
    public final OrderHelper.OrderState settings = new OrderHelper.OrderState();
    public final OrderHelper.State state = new OrderHelper.State();
}
