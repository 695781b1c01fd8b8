package eventdetail

import app.eventdetail.joinEventGroup
import jp.co.oblato.fenleno.event.selecteventdetail.SelectEventDetailViewModel
import kotlinx.coroutines.CoroutineScope

/** Joins the group of the selected event (groupId), as the join dialog's confirm button asks. */
class SelectEventDetailTask(
    private val viewModel: SelectEventDetailViewModel,
    private val groupId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = joinEventGroup(viewModel, groupId)
}
