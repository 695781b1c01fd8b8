package app.dispatch

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import java.util.UUID
import jp.co.oblato.fenleno.data.entity.PermissionResult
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
     * Asks for [permissions] and hands [listener] which were granted, which were refused for good
     * (no rationale may be shown any more) and which were refused this time. The request is
     * registered for this one call and unregistered once the result arrives.
     */
    @JvmStatic
    fun requestPermissions(
        activity: FragmentActivity,
        permissions: List<String>,
        listener: (PermissionResult) -> Unit,
    ) {
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permissions_" + UUID.randomUUID(),
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { result ->
            launcher?.unregister()
            val refused = result.filterValues { !it }.keys
            val foreverDenied = refused.filterNot { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            listener(PermissionResult(result.filterValues { it }.keys.toList(), foreverDenied, (refused - foreverDenied.toSet()).toList()))
        }
        launcher.launch(permissions.toTypedArray())
    }
}
