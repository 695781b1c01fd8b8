package app.profile.coinhistory

import jp.co.oblato.fenleno.profile.coinhistory.CoinHistoriesActivity

/** Click target of the coin history list: the screen whose view model its retry buttons reload. */
class CoinHistoryNavigation(@JvmField val activity: CoinHistoriesActivity)
