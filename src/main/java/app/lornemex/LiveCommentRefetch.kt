package app.lornemex

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.LiveComment
import jp.co.oblato.fenleno.lornemex.LorneMexViewModel

suspend fun refetchLiveComment(viewModel: LorneMexViewModel, liveId : Int, commentIndex : Int, comment : LiveComment){

    var temp = comment

    // 取れなかったときはUIからも消す。
    viewModel.initialLoadState.value = LoadState.LOADING
    // The refetch starts from the stored comment's elapsed time, so commentIndex must be a valid
    // position in comments.
    var elapsedMSec =  viewModel.comments.get(commentIndex).elapsedMsec

    var data = viewModel.archiveRepository.liveApiClient.getComments(liveId,elapsedMSec)

    // A false result from mergeComments removes the original comment object from the list.
    if(!LorneMexViewModel.mergeComments(viewModel, data)) {
        viewModel.comments.remove(temp)
    }


    viewModel.initialLoadState.value = LoadState.SUCCESS
}
