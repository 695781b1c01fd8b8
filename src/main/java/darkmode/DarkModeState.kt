package darkmode

import jp.co.oblato.fenleno.data.entity.DarkMode

/** The chosen mode; the selection dialog shows while darkModeDialog is non-null. */
data class DarkModeState(val darkMode: DarkMode, val darkModeDialog: Unit?)
