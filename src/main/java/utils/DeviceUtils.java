package utils;

/** The device's screen metrics, shared with app.device.DeviceUtils. */
public class DeviceUtils extends app.device.DeviceUtils {
}
