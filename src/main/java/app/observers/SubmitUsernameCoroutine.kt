package app.observers

import app.lambda.FunctionLambda
import kotlinx.coroutines.CoroutineScope
import jp.co.oblato.fenleno.auth.signup.username.RegisterUsernameViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons

class SubmitUsernameCoroutine(
    private val viewModel: RegisterUsernameViewModel,
    private val username: String,
    completion: Continuation<Any?>?
) : FunctionLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var resumePoint = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as SubmitUsernameCoroutine).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return SubmitUsernameCoroutine(viewModel, username, completion as Continuation<Any?>?)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val resolved = CoroutineSingletons.COROUTINE_SUSPENDED
        // State 0 is the first run, 1 resumes after updateAccountInfo, and 2 resumes after
        // showErrors. Any other value means resume came before invoke.
        when (resumePoint) {
            0 -> {
                s4.e_2.X(result)
                viewModel.submitEnabled.value = false
                val repository = viewModel.repository
                val name = username
                // Set before the call, so if the call suspends, resumption continues at state 1.
                resumePoint = 1
                if (repository.updateAccountInfo(name) === resolved) {
                    return resolved
                }
            }
            1 -> {
                s4.e_2.X(result)
            }
            2 -> {
                s4.e_2.X(result)
                viewModel.registerEvent.value = Unit
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A non-empty usernameError list is shown first. Every exit path still fires
        // registerEvent.
        val errorsList = viewModel.usernameError.value as List<*>?
        if (errorsList != null && !errorsList.isEmpty()) {
            // Set before the call, so a suspended showErrors resumes at state 2, which fires
            // registerEvent.
            resumePoint = 2
            if (viewModel.sessionStore.showErrors(errorsList) === resolved) {
                return resolved
            }
            viewModel.registerEvent.value = Unit
            return Unit
        }
        viewModel.registerEvent.value = Unit
        return Unit
    }
}
