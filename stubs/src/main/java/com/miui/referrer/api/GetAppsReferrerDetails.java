// Stand-in: Xiaomi GetApps' install-referrer details (see GetAppsReferrerClient); never handed out here.
package com.miui.referrer.api;

/**
 * Holds a referrer string, an install version and four click and install-begin times in seconds,
 * client and server, fixed by the private constructor and returned unchanged by getters.
 */
public final class GetAppsReferrerDetails {
    private final String installReferrer;
    private final String installVersion;
    private final long referrerClickTimestampSeconds;
    private final long referrerClickTimestampServerSeconds;
    private final long installBeginTimestampSeconds;
    private final long installBeginTimestampServerSeconds;

    private GetAppsReferrerDetails(String installReferrer, String installVersion, long clickSeconds,
            long clickServerSeconds, long installBeginSeconds, long installBeginServerSeconds) {
        this.installReferrer = installReferrer;
        this.installVersion = installVersion;
        this.referrerClickTimestampSeconds = clickSeconds;
        this.referrerClickTimestampServerSeconds = clickServerSeconds;
        this.installBeginTimestampSeconds = installBeginSeconds;
        this.installBeginTimestampServerSeconds = installBeginServerSeconds;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public String getInstallVersion() {
        return installVersion;
    }

    public long getReferrerClickTimestampSeconds() {
        return referrerClickTimestampSeconds;
    }

    public long getReferrerClickTimestampServerSeconds() {
        return referrerClickTimestampServerSeconds;
    }

    public long getInstallBeginTimestampSeconds() {
        return installBeginTimestampSeconds;
    }

    public long getInstallBeginTimestampServerSeconds() {
        return installBeginTimestampServerSeconds;
    }
}
