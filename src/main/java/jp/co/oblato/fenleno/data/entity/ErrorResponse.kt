/*
 * Error carrying a code, message and optional JSON body, usable wherever an IOException is
 * expected.
 */
package jp.co.oblato.fenleno.data.entity

import java.io.IOException
import org.json.JSONObject

data class ErrorResponse(
    val code: Int,
    override val message: String,
    val jsonObject: JSONObject? = null
) : IOException(message)
