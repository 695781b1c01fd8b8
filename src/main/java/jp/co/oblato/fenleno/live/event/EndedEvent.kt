/*
 * Serializable live event with no fields; it never assigns eventType, keeping LiveEvent's value.
 */
package jp.co.oblato.fenleno.live.event

import kotlinx.serialization.Serializable

@Serializable
class EndedEvent: LiveEvent()
