/*
 * Coroutine body that points a WebView at the URL of the term currently selected in an
 * AgreeTermsUiState. It captures the state and a MutableState holding the WebView when it is
 * built; create makes a fresh copy for each run, and invokeSuspend does the load once without
 * suspending.
 */
package agreeterms.ui;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import app.lambda.FunctionLambda;
import kotlin.ResultKt;

import jp.co.oblato.fenleno.data.entity.response.Term;

public final class TermUrlLoader extends FunctionLambda implements Function2<Object, Object, Object> {

    public final AgreeTermsUiState uiState;
    public final MutableState webViewRef;

    public TermUrlLoader(AgreeTermsUiState agreeTermsUiState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.uiState = agreeTermsUiState;
        this.webViewRef = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to the given continuation and runs its body at once,
        // returning Unit.
        TermUrlLoader observeViewModelUiState$lambda$1 = (TermUrlLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        observeViewModelUiState$lambda$1.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result carries a failure, before any UI work.
        ResultKt.throwOnFailure(obj);
        // getOrNull gives null for an index outside the list; for example, index 2 with two terms
        // loads nothing.
        Term term = (Term) CollectionsKt.getOrNull(uiState.requiredTerms, uiState.currentTermIndex);
        WebView webView;
        // Also skips the load while the WebView holder is still empty.
        if (term != null && (webView = (WebView) this.webViewRef.getValue()) != null) {
            webView.loadUrl(term.getUrl());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured state and holder so each run works on the same data under its own
        // continuation.
        return new TermUrlLoader(this.uiState, this.webViewRef, continuation);
    }
}
