package app.callback;

/** The click callback of the profile, coin-history, follow-list and access-settings layouts' bindings: sourceId names the clicked view. */
public interface CoinHistoriesListener {
    void onClick(int sourceId);
}
