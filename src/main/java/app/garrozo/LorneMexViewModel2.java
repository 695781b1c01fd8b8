package app.garrozo;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.settings.v_2;

import jp.co.oblato.fenleno.data.entity.LorneMexUiModel;

public final class LorneMexViewModel2 extends ViewModel {

    public final LorneMexUiModel lorneMex;

    public LorneMexViewModel2(SavedStateHandle savedStateHandle) {
        v_2.o(savedStateHandle, "savedStateHandle");
        // The "live_archive" entry is read once at construction, and the cast assumes it holds a
        // LorneMexUiModel.
        Object obj = savedStateHandle.get("live_archive");
        v_2.l(obj);
        lorneMex = (LorneMexUiModel) obj;
    }
}
