/*
 * Base class for TagTextView that performs Hilt field injection in its constructor. The
 * ViewComponentManager is built lazily on the first generatedComponent call. Its component is cast
 * to ViewComponentImpl so that the singleton component's historyProvider can supply coreNavigator.
 */
package app.hilt.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.di2.ViewComponentImpl;

public abstract class HiltTextView extends AppCompatTextView implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    public HiltTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The flag limits injection to one run per instance.
        if (!injected) {
            injected = true;
            // Because of this cast, every instance must be a TagTextView, or construction throws
            // ClassCastException.
            TagTextView hiltView = (TagTextView) this;
            ViewComponentImpl generatedComponent = (ViewComponentImpl) generatedComponent();
            // フィールド注入
            hiltView.coreNavigator = generatedComponent.singletonComponent.historyProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) { // null の場合のみ生成
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }
}
