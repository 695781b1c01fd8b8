package jp.co.oblato.fenleno.core.ui.theme

import app.theme.AppColors

/** The app's theme object, as screens of this package import it. */
typealias FenlenoTheme = app.theme.FenlenoTheme

/** Container color of the group settings button. */
val GroupSettingsButtonColor = AppColors.color11
