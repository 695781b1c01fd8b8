package coinhistories

/** The companion of CoinHistoryListController: it holds nothing. */
class CoinHistoryCompanion
