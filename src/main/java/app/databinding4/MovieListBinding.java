/*
 * Binds the movie list layout by mapping two views from the root into the inherited carousel and
 * swipeRefresh fields. A dirty flag, set by invalidateAll and cleared by executeBindings, is the
 * only state, with no variables or observed fields behind it.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.home.recommendedmovie.CarouselContainerView;

public final class MovieListBinding extends CarouselBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Holds -1 until the constructor's invalidateAll sets 1; executeBindings resets it to 0, and
    * hasPendingBindings reports any nonzero value.
    */
   public long mDirtyFlags = -1L;

   static {
      // R.id.movie_list gets slot 1 of the two-slot array; slot 0 is not keyed here and ends up as
      // swipeRefresh.
      sViewsWithIds.put(R.id.movie_list, 1);
   }

   public MovieListBinding(View root, DataBindingComponent component) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
   }

   private MovieListBinding(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, (CarouselContainerView)bindings[1], (SwipeRefreshLayout)bindings[0]);
      this.swipeRefresh.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      return true;
   }
}
