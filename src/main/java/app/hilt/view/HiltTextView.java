package app.hilt.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import dagger.hilt.android.internal.managers.n_2;

import app.di2.ViewComponentImpl;
import app.navigation.CoreNavigator;
import provider.Provider2;

public abstract class HiltTextView extends AppCompatTextView implements Provider2 {
    public n_2 componentManager;
    public boolean injected;

    public HiltTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The injected flag keeps field injection to one run per instance, even if construction
        // paths call it again.
        if (!injected) {
            injected = true;
            // Assumes every subclass is TagTextView; any other subclass would fail here with
            // ClassCastException.
            TagTextView hiltView = (TagTextView) this;
            EventDetailIcons generatedComponent = (EventDetailIcons) get2();
            // フィールド注入
            hiltView.coreNavigator = (CoreNavigator) ((ViewComponentImpl) generatedComponent).singletonComponent.historyProvider.get();
        }
    }

    @Override
    public final Object get2() {
        if (componentManager == null) { // null の場合のみ n_2 を生成
            componentManager = new n_2(this);
        }
        return componentManager.d();
    }
}
