/*
 * A shared song callback that ignores the given song entirely.
 */
package app.search.song

import jp.co.oblato.fenleno.data.entity.SongUiModel

object SongUiModelAction : (SongUiModel) -> Unit by {}
