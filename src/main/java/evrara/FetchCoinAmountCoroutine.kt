package evrara

import jp.co.oblato.fenleno.evrara.EvraRaViewModel
import jp.co.oblato.fenleno.data.entity.response.GetCoinAmountResponse

/**
 * Used as the balance producer in loadEvraRaData.
 */
internal suspend fun fetchCoinAmount(viewModel: EvraRaViewModel): GetCoinAmountResponse =
    viewModel.accountRepository.getCoinAmount()
