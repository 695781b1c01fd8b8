package app.garrozo;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.LorneMexUiModel;

public final class LorneMexViewModel2 extends ViewModel {

    public final LorneMexUiModel lorneMex;

    public LorneMexViewModel2(SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        // The "live_archive" entry is read once at construction, and the cast assumes it holds a
        // LorneMexUiModel.
        Object obj = savedStateHandle.get("live_archive");
        Intrinsics.checkNotNull(obj);
        lorneMex = (LorneMexUiModel) obj;
    }
}
