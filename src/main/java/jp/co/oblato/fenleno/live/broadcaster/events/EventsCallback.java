/*
 * Declares an empty callback interface with no methods, so implementing it requires nothing.
 */
package jp.co.oblato.fenleno.live.broadcaster.events;

public interface EventsCallback {
}
