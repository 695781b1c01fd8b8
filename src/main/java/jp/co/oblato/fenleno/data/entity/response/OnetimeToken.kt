/*
 * Wraps one token string for kotlinx.serialization; unlike its neighbours, it is not Parcelable.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class OnetimeToken(val token: String)
