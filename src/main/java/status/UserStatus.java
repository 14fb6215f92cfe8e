package status;

/**
 * The signed-in user's status: the account and whether its access is active.
 */
public final class UserStatus {
    public final String accountId;
    public final boolean active;

    public UserStatus(String accountId, boolean active) {
        this.accountId = accountId;
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UserStatus && ((UserStatus) other).active == active
                && java.util.Objects.equals(((UserStatus) other).accountId, accountId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(accountId, active);
    }
}
