package app.dispatch

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import java.util.UUID
import org.json.JSONArray

/** Permission requests and JSON string lists shared by the app's helpers. */
object ImageSourceType {

    /** The strings of [array], in order. */
    @JvmStatic
    fun jsonArrayToList(array: JSONArray): ArrayList<String> {
        val list = ArrayList<String>(array.length())
        for (i in 0 until array.length()) list.add(array.getString(i))
        return list
    }

    /**
     * Asks for [permissions] and hands [listener] the grant result of each. The request is
     * registered for this one call and unregistered once the result arrives.
     */
    @JvmStatic
    fun requestPermissions(
        activity: FragmentActivity,
        permissions: List<String>,
        listener: (Map<String, Boolean>) -> Unit,
    ) {
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permissions_" + UUID.randomUUID(),
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { result ->
            launcher?.unregister()
            listener(result)
        }
        launcher.launch(permissions.toTypedArray())
    }
}
