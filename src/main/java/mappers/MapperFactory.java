package mappers;

/**
 * Builds a new Mapper on each get() call; the single instance lives in InstanceHolder.
 */
public final class MapperFactory implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final MapperFactory INSTANCE = new MapperFactory();
    }

    @Override
    public final Object get() {
        return new Mapper();
    }
}
