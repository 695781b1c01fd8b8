package app.repository

import jp.co.oblato.fenleno.data.api.client.RequiredTermsApiClient

/** The terms a user must agree to; the agree-terms screens call its client. */
class RequiredTermsRepository(val apiClient: RequiredTermsApiClient)
