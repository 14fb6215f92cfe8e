package com.evsanor.pressreader.android.devicemanagement.model;

/**
 * One device activated on the account, as the device list of a reply gives it.
 */
public class AccountDevice {
    public final String activationNumber;
    public final String clientNumber;
    public final String clientName;
    public final int lastActiveAt;
    public final int createdAt;

    public AccountDevice(String activationNumber, String clientNumber, String clientName, int lastActiveAt, int createdAt) {
        this.activationNumber = activationNumber;
        this.clientNumber = clientNumber;
        this.clientName = clientName;
        this.lastActiveAt = lastActiveAt;
        this.createdAt = createdAt;
    }
}
