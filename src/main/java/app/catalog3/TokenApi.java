package app.catalog3;

/**
 * The home feed token endpoint (v1/homefeed/token), read and written through HomeFeedRequests.
 */
public final class TokenApi {
    public static final TokenApi instance = new TokenApi();
}
