/*
 * Base binding for a layout that pairs a CarouselContainerView with a SwipeRefreshLayout;
 * subclasses look up both views and pass them in as public final fields.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.oblato.fenleno.home.recommendedmovie.CarouselContainerView;

public abstract class CarouselBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   public final CarouselContainerView carousel;
   public final SwipeRefreshLayout swipeRefresh;

   static {
      DEFAULT_VALUE = 0;
   }

   public CarouselBinding(Object bindingComponent, View root, CarouselContainerView carousel, SwipeRefreshLayout swipeRefresh) {
      // The 0 means no observable fields are tracked, matching MovieListBinding, whose
      // onFieldChange always returns false.
      super(bindingComponent, root, 0);
      this.carousel = carousel;
      this.swipeRefresh = swipeRefresh;
   }
}
