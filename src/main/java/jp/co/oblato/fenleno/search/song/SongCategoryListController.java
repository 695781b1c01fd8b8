/*
 * Builds one Epoxy row per song category, using a list fixed at construction, and marks the row
 * that equals the category passed to setData. Each row's tap handler is a ClickDispatcher holding
 * this controller and its category. The static handler passes that category to clickListener, a
 * Kotlin function that may be null, and a tap is ignored while it is null.
 */
package jp.co.oblato.fenleno.search.song;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.SongCategory;

import clicks.ClickDispatcher;

import kotlin.jvm.functions.Function1;

import search.SongCategoryItemModel;

@StabilityInferred(parameters = 0)
public final class SongCategoryListController extends TypedEpoxyController<SongCategory> {
    public static final int $stable = 8;
    private final List<SongCategory> categories;
    private Function1 clickListener;

    public SongCategoryListController(List<? extends SongCategory> categories) {
        // The list is kept as given, and the cast only changes the element type used for reading.
        this.categories = (List<SongCategory>) categories;
    }

    public final Function1 getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(Function1 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void buildModels(SongCategory selectedCategory) {
        for (SongCategory category : this.categories) {
            SongCategoryItemModel model = new SongCategoryItemModel();
            // The enum name gives each category the same id on every build, so Epoxy can diff one
            // selection against the next.
            model.id(category.name());
            model.category = category;
            // Compared by identity; a null selection marks no row.
            boolean z = category == selectedCategory;
            model.selected = z;
            ClickDispatcher dispatcher = new ClickDispatcher(11, this, category);
            model.categoryClickListener = dispatcher;
            add(model);
        }
    }

    private static final void buildModels$lambda$2$lambda$1$lambda$0(SongCategoryListController songCategoryListController, SongCategory songCategory, View view) {
        Function1 callback = songCategoryListController.clickListener;
        if (callback != null) {
            callback.invoke(songCategory);
        }
    }

    // Entry point used by the click listener class.
    public static void handleCategoryClick(SongCategoryListController controller, SongCategory category, View view) {
        buildModels$lambda$2$lambda$1$lambda$0(controller, category, view);
    }
}
