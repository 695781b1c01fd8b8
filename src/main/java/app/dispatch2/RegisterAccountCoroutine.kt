package app.dispatch2

import jp.co.oblato.fenleno.auth.signup.RegisterAccountViewModel

class RegisterAccountCoroutine(val owner: RegisterAccountViewModel, val listener: String) {

    suspend operator fun invoke() {
        owner.submitDisabled.value = true
        // The verified code and its token come from the navigation arguments (pin_code, token); a
        // missing one is sent as an empty string. listener is the typed nickname.
        val pinCode: String = owner.progressState.value as String? ?: ""
        val token: String = owner.errorText.value ?: ""
        owner.accountRepository.signupWithSms(pinCode, token, listener)
        val pendingUser = owner.pendingUser.value as String?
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
            owner.registrationRepository.addFavoriteArtists(numbers)
        }

        // Signals completion only if register and update both return without throwing.
        owner.registerSuccessEvent.value = Unit
    }
}
