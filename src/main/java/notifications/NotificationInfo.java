package notifications;

/**
 * The app info that notificationInfoProvider gives.
 */
public final class NotificationInfo {
}
