package ld;

import com.evsanor.pressreader.android.core.Service;

import java.util.Map;

/** Loads a service's data and pushes it to dataRelay. */
public abstract class ServiceDataLoader {
    public final ho.a_2<Map<?, ?>> dataRelay = new ho.a_2<>();

    public abstract void load(Service service);
}
