package app.dispatch2

import jp.co.oblato.fenleno.auth.signup.RegisterAccountViewModel

class RegisterAccountCoroutine(val owner: RegisterAccountViewModel, val listener: String) {

    suspend operator fun invoke() {
        owner.submitDisabled.value = false
        // A missing email or terms value is sent as an empty string.
        val email: String = owner.email.value ?: ""
        val termsAgreed: String = owner.termsAgreed.value ?: ""
        owner.authRepository.register(email, termsAgreed, listener)
        val pendingUser = owner.pendingUser.value
        if (pendingUser != null) {
            // Keeps only the dot-separated parts that are numbers
            val numbers = ArrayList<Int>()
            // Example: "3.1.x" gives [3, 1]. Empty parts are dropped as well.
            for (part in pendingUser.split(".")) {
                val number = part.toIntOrNull()
                if (number != null) {
                    numbers.add(number)
                }
            }
            owner.userRepository.update(numbers)
        }

        // Signals completion only if register and update both return without throwing.
        owner.register.value = Unit
    }
}
