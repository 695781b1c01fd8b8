@file:JvmName("SettingsSectionCalls")

package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The heading above a group of settings rows, drawn by SettingsSectionKt. */
@Composable
fun SettingsSection(title: String, modifier: Modifier = Modifier) =
    SettingsSectionKt.SettingsSection(title, modifier, currentComposer, 0, 0)
