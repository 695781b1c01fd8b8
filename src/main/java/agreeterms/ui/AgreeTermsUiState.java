/*
 * Immutable value describing the agree-terms screen: the terms to accept, which one is shown,
 * whether the agree button is enabled, the terms load state and the last error. Updates go through
 * the static copy helper, which takes a bit mask naming the fields to keep. Value equality and
 * hashing cover all five fields, so two states built from equal parts compare equal.
 */
package agreeterms.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.data.entity.response.Term;

public final class AgreeTermsUiState {

    public final boolean agreeButtonEnabled;
    public final int currentTermIndex;
    public final Throwable error;
    public final List<Term> requiredTerms;
    public final PagingLoadState termsLoadState;

    /**
     * requiredTerms and termsLoadState must be non-null or the checks throw; error may be null,
     * meaning no error.
     */
    public AgreeTermsUiState(int i, Throwable th, List<Term> list, PagingLoadState pagingLoadState, boolean z) {
        Intrinsics.checkNotNullParameter(list, "requiredTerms");
        Intrinsics.checkNotNullParameter(pagingLoadState, "termsLoadState");
        this.currentTermIndex = i;
        this.requiredTerms = list;
        this.agreeButtonEnabled = z;
        this.termsLoadState = pagingLoadState;
        this.error = th;
    }

    /**
     * Each set bit in i2 keeps that field from the source and ignores the passed argument: 1
     * index, 2 terms, 4 button flag, 8 load state, 16 error. For example, mask 11 is 1+2+8, so
     * index, terms and load state are kept while z and th are taken from the arguments.
     */
    public static AgreeTermsUiState copy(AgreeTermsUiState agreeTermsUiState, int i, List<Term> arrayList, boolean z, PagingLoadState pagingLoadState, Throwable th, int i2) {
        if ((i2 & 1) != 0) {
            i = agreeTermsUiState.currentTermIndex;
        }
        List<Term> list2 = arrayList;
        if ((i2 & 2) != 0) {
            list2 = agreeTermsUiState.requiredTerms;
        }
        if ((i2 & 4) != 0) {
            z = agreeTermsUiState.agreeButtonEnabled;
        }
        if ((i2 & 8) != 0) {
            pagingLoadState = agreeTermsUiState.termsLoadState;
        }
        if ((i2 & 16) != 0) {
            th = agreeTermsUiState.error;
        }
        // Fails with a NullPointerException here when the source state is null, before any field
        // is read.
        agreeTermsUiState.getClass();
        // Runs after masking, so a null list or load state passed for a field that is kept from
        // the source never reaches this check.
        Intrinsics.checkNotNullParameter(list2, "requiredTerms");
        Intrinsics.checkNotNullParameter(pagingLoadState, "termsLoadState");
        return new AgreeTermsUiState(i, th, list2, pagingLoadState, z);
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chaining over fields in declaration order, counting the
        // button flag as 1 or 0 and a null error as 0.
        int hashCode = Integer.hashCode(this.currentTermIndex) * 31;
        int hashCode2 = ((this.requiredTerms.hashCode() + hashCode) * 31 + (this.agreeButtonEnabled ? 1 : 0)) * 31;
        int hashCode3 = (this.termsLoadState.hashCode() + hashCode2) * 31;
        Throwable th = this.error;
        return hashCode3 + (th != null ? th.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AgreeTermsUiState(currentTermIndex=");
        sb.append(this.currentTermIndex);
        sb.append(", requiredTerms=");
        sb.append(this.requiredTerms);
        sb.append(", agreeButtonEnabled=");
        sb.append(this.agreeButtonEnabled);
        sb.append(", termsLoadState=");
        sb.append(this.termsLoadState);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgreeTermsUiState)) {
            return false;
        }
        AgreeTermsUiState agreeTermsUiState = (AgreeTermsUiState) obj;
        if (this.currentTermIndex != agreeTermsUiState.currentTermIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requiredTerms, agreeTermsUiState.requiredTerms)) {
            return false;
        }
        if (this.agreeButtonEnabled != agreeTermsUiState.agreeButtonEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.termsLoadState, agreeTermsUiState.termsLoadState)) {
            return false;
        }
        // A null error equals only another null error.
        return Intrinsics.areEqual(this.error, agreeTermsUiState.error);
    }
}
