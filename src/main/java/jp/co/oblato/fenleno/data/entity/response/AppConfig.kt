/*
 * Holds a version string and a url string, both required when decoding.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class AppConfig(
  val version: String,
  val url: String
)
