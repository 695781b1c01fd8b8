/*
 * Immutable value event that pairs an account error kind with an optional LoginRequiredAction.
 * Equality, hashing and toString all use just these two fields, so two events with the same kind
 * and action compare equal and hash alike.
 */
package app.event2;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.LoginRequiredAction;

/**
 * カラスタアカウントが未ログイン、未認証、期限切れのいずれかのエラーを識別して、アクションを実行するためのイベント
 */
public final class AccountErrorEvent {
    public final AccountErrorType errorType;
    public final LoginRequiredAction action;

    public AccountErrorEvent(AccountErrorType errorType, LoginRequiredAction action) {
        // errorType must be non-null because checkNotNullParameter throws on null, while action
        // may be null.
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        this.errorType = errorType;
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountErrorEvent)) {
            return false;
        }
        AccountErrorEvent accountErrorEvent = (AccountErrorEvent) obj;
        // Both fields are compared by reference with ==, not with equals.
        return this.errorType == accountErrorEvent.errorType && this.action == accountErrorEvent.action;
    }

    @Override
    public final int hashCode() {
        // The hash is errorType's hash times 31 plus action's hash, and a null action adds 0.
        int hash = this.errorType.hashCode() * 31;
        return hash + (this.action == null ? 0 : this.action.hashCode());
    }

    @Override
    public final String toString() {
        return "AccountErrorEvent(errorType=" + this.errorType + ", action=" + this.action + ")";
    }
}
