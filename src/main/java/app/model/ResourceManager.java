package app.model;

import android.content.Context;

/** Reads the app's resources for view models, which hold no Context of their own. */
public class ResourceManager {
    public final Context context;

    public ResourceManager(Context context) {
        this.context = context;
    }

    public String getString(int id) {
        return context.getString(id);
    }

    public int getInteger(int id) {
        return context.getResources().getInteger(id);
    }
}
