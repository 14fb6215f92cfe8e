package servicecache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.model.Resource;

/** Per-service data, each service's as a subject of resources; reload posts it as loading again. */
public final class ServiceDataCache {
    public final Map<Long, ho.a_2<Resource<Object>>> subjects = new ConcurrentHashMap<>();

    public ho.a_2<Resource<Object>> subjectFor(long serviceId) {
        return subjects.computeIfAbsent(serviceId, id -> ho.a_2.r(new Resource.Cleared<>()));
    }

    public void reload(long serviceId) {
        subjectFor(serviceId).c(new Resource.Loading<>());
    }
}
