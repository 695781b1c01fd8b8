/*
 * Passes product loading to the view model's purchase repository.
 */
package evrara

import jp.co.oblato.fenleno.evrara.EvraRaViewModel

internal suspend fun loadProducts(viewModel: EvraRaViewModel) =
    viewModel.purchaseRepository.loadProducts()
