package device;

/**
 * Makes the device info.
 */
public final class DeviceInfoProvider implements javax.inject.Provider<DeviceInfo> {

    @Override
    public DeviceInfo get() {
        return new DeviceInfo();
    }

    public static final class InstanceHolder {
        public static final DeviceInfoProvider INSTANCE = new DeviceInfoProvider();
    }
}
