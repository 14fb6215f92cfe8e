package app.pages;

import javax.inject.Provider;

/**
 * Makes the serializer.
 */
public final class SerializerFactory implements Provider<Serializer> {

    @Override
    public Serializer get() {
        return new Serializer();
    }

    public static final class InstanceHolder {
        public static final SerializerFactory INSTANCE = new SerializerFactory();
    }
}
