package app.garnera

import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.GarneRa

/**
 * The when is exhaustive, so a new GarneRa constant will not compile until it is mapped here.
 */
internal data object GarneRaToStringRes : (GarneRa) -> Int {
    override fun invoke(garneRa: GarneRa): Int = when (garneRa) {
        GarneRa.NONE -> R.string.event_rank_none
        GarneRa.CHAMPION -> R.string.event_rank_champion
        GarneRa.WINNER -> R.string.event_rank_winner
        GarneRa.SPECIAL -> R.string.event_rank_special
    }
}
