/*
 * Reply body with an optional subscription that is null when the field is absent.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class AcceptMatchResponse(val subscription: Subscription? = null)
