package app.startlive

import jp.co.oblato.fenleno.data.entity.PublishType

/** How the publish type setting is shown: a follows-only switch for two types, chips for more, nothing for one. */
enum class PublishTypeMode { SWITCH, CHIPS, NONE }

fun resolvePublishTypeMode(publishTypes: List<PublishType>) = when {
    publishTypes.size > 2 -> PublishTypeMode.CHIPS
    publishTypes.size == 2 -> PublishTypeMode.SWITCH
    else -> PublishTypeMode.NONE
}
