package jp.co.oblato.fenleno.data.entity;

/**
 * A class which manages accounts in the application.
 */
public final class Account {

    /**
     * The access token that the current user holds. Null for guests and not-logged-in users.
     */
    private String accessToken;

    /**
     * The current user ID. Null for guests and not-logged-in users.
     */
    private Integer userId;

    /**
     * The uuid of this account.
     */
    private final String uuid;

    /**
     * Constructs an [Account] instance of a guest user.
     */
    public Account(final String uuid) {
        // The uuid is fixed here and kept through login and logout; only the token and user ID
        // change.
        this.uuid = uuid;
    }

    /**
     * Logs in the current user by specifying [userId] and [accessToken].
     */
    public void login(final int userId, final String accessToken) {
        this.userId = userId;
        this.accessToken = accessToken;
    }

    /**
     * Logs out the current user.
     */
    public void logout() {
        accessToken = null;
        userId = null;
    }

    /**
     * The access token that the current user holds. Null for guests and not-logged-in users.
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * The current user ID. Null for guests and not-logged-in users.
     */
    public Integer getUserId() {
        return userId;
    }


    /**
     * The uuid of this account.
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * Whether the current user is logged in or not.
     */
    public boolean isLoggedIn() {
        // Only the token decides login state and userId is not checked, so login and logout must
        // always set or clear both together.
        return accessToken != null;
    }
}
