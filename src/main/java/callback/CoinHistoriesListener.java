package callback;

/** The same click callback as app.callback.CoinHistoriesListener, under the name two bindings import. */
public interface CoinHistoriesListener extends app.callback.CoinHistoriesListener {
}
