package device;

/**
 * Facts about this device.
 */
public final class DeviceInfo {
}
