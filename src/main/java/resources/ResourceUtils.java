package resources;

import android.content.Context;
import android.view.LayoutInflater;

import com.evsanor.pdi.android.hc.R;

import app.model.Resource;

/** Questions about a Resource, and view helpers merged into the same class. */
public final class ResourceUtils {
    /** Attributes of SettingsSwitchView: 0 hides the divider, 1 is the label. */
    public static final int[] settingsSwitchStyleable = R.styleable.SettingsSwitchView;

    private ResourceUtils() {
    }

    public static LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

    /** Loaded with its data. */
    public static boolean isSuccess(Resource<?> resource) {
        return resource instanceof Resource.Loaded;
    }

    /** Loaded or failed: nothing more is on the way. */
    public static boolean isFinished(Resource<?> resource) {
        return resource instanceof Resource.Loaded || resource instanceof Resource.Error;
    }

    public static boolean isLoading(Resource<?> resource) {
        return resource instanceof Resource.Loading;
    }

    public static boolean isError(Resource<?> resource) {
        return resource instanceof Resource.Error;
    }

    /** Whether a request should start: nothing is loaded yet and nothing is on the way. */
    public static boolean shouldLoad(Resource<?> resource) {
        return !(resource instanceof Resource.Loading) && !(resource instanceof Resource.Loaded);
    }

    public static boolean hasValue(Object value) {
        return value != null;
    }
}
