package app.observers

import app.lambda.FunctionLambda
import app.coroutine.context.a0_2
import jp.co.oblato.fenleno.auth.signup.username.RegisterUsernameViewModel
import pg.e_2
import qg.a_2

class SubmitUsernameCoroutine(
    private val viewModel: RegisterUsernameViewModel,
    private val username: String,
    completion: e_2<Any?>?
) : FunctionLambda(2, completion), Function2<a0_2, e_2<Any?>, Any?> {
    private var resumePoint = 0

    override fun invoke(scope: a0_2, completion: e_2<Any?>): Any? {
        return (create(scope, completion) as SubmitUsernameCoroutine).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: e_2<*>?): e_2<Unit> {
        return SubmitUsernameCoroutine(viewModel, username, completion as e_2<Any?>?)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val resolved = a_2.COROUTINE_SUSPENDED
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
