package app.provider

import android.content.Context

/** Hands the application context to view models that build intents (the edit-profile Twitter link). */
class AppContextProvider(@JvmField val context: Context)
