package brireto

import jp.co.oblato.fenleno.profile.giftpointhistory.BrireToHistoriesActivity

/** Click target of the gift point list: the screen whose view model and navigator its rows use. */
class BrireToHistoryListener(@JvmField val activity: BrireToHistoriesActivity)
