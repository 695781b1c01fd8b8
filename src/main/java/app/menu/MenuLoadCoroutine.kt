package app.menu

import jp.co.oblato.fenleno.core.ui.common.menu.MenuViewModel

/** 加载账户资料 */
internal suspend fun MenuViewModel.loadAccount() = accountRepository.getAccountInfo()
