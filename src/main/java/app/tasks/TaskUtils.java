package app.tasks;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public abstract class TaskUtils {
    /**
     * CompletionDispatcher's kind 0 constructor uses this EditGroupUiState as its Executor.
     */
    public static final EditGroupUiState defaultHandler = new EditGroupUiState();

    /**
     * The main-thread executor that Task listeners run on by default.
     */
    public static final Executor factory = TaskExecutors.MAIN_THREAD;
}
