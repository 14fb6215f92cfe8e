package lifecycle;

/** Something that holds work to drop when its view goes away. */
public interface LifecycleHook {
    void release();
}
