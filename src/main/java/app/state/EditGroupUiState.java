package app.state;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Dispatcher of the view-bound jobs that VideoFramesView starts (they read the view's size first
 * and switch to IO for the frame work themselves).
 */
public final class EditGroupUiState {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getMain();

    private EditGroupUiState() {
    }
}
