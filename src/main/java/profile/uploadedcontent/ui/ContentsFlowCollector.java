/*
 * Collects flow values into UploadedContentsViewModel according to kind. Kind 0 sends each list to
 * partitionMovies. Kind 1 stores the list as latestComments and refreshes the comment flags. Any
 * other kind ignores the value and reloads the uploaded contents.
 */
package profile.uploadedcontent.ui;

import java.util.List;

import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel;

public final class ContentsFlowCollector implements kh.h_2 {
    public final int kind;
    public final UploadedContentsViewModel model;

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        UploadedContentsViewModel model = this.model;
        int kind = this.kind;
        // Because the inner switch tests the same kind, kind 0 always reaches partitionMovies and
        // kind 1 always reaches the comment branch.
        switch (kind) {
            case 0:
                List movies = (List) value;
                switch (kind) {
                    case 0:
                        // The value must be a List, or the cast throws. The list goes in the third
                        // argument, with null in the second.
                        UploadedContentsViewModel.partitionMovies(model, (List) null, movies, 1);
                        break;
                    default:
                        model.latestComments = movies;
                        UploadedContentsViewModel.updateCommentFlags(model);
                }

                return unit;
            case 1:
                List list = (List) value;
                switch (kind) {
                    case 0:
                        UploadedContentsViewModel.partitionMovies(model, (List) null, list, 1);
                        break;
                    default:
                        model.latestComments = list;
                        UploadedContentsViewModel.updateCommentFlags(model);
                }

                return unit;
            default:
                // The emitted value is not read on this path.
                model.loadUploadedContents();
                return unit;
        }
    }

    public ContentsFlowCollector(UploadedContentsViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }
}
