package android.support.v4.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evsanor.pressreader.android.core.Service;

import java.util.Arrays;

import app.core.ServiceLocator;

/** Small shared helpers the code calls under this name; c() gives the current service. */
public class b_2 {

    public static View a(ViewGroup group, int layout, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(group.getContext()).inflate(layout, parent, attach);
    }

    public static Service c() {
        return ServiceLocator.getInstance().getServiceManager().getCurrentService();
    }

    public static String g(Object[] args, int count, String format, String message) {
        return String.format(format, Arrays.copyOf(args, count));
    }

    public static StringBuilder h(String start) {
        return new StringBuilder(start);
    }
}
