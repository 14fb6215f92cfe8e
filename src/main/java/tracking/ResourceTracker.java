package tracking;

import java.util.HashMap;
import java.util.Map;

import app.model.Resource;

/**
 * One subject per key, holding the latest state of that resource.
 */
public class ResourceTracker {
    public final Map<String, ho.a_2<Resource<Object>>> subjects = new HashMap<>();

    /** The key's subject, made on first use. */
    public ho.a_2<Resource<Object>> subjectFor(String key) {
        ho.a_2<Resource<Object>> subject = subjects.get(key);
        if (subject == null) {
            subject = new ho.a_2<>();
            subjects.put(key, subject);
        }
        return subject;
    }
}
