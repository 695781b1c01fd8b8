/*
 * Binds the search screen's tab layout: six views are collected from the root and passed into
 * TabPagerBinding. A dirty flag follows the same set, clear and report cycle as MovieListBinding,
 * with no variables behind it.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.core.ui.common.FixedViewPager;

public final class SearchTabsBinding extends TabPagerBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      // These ids take slots 1 to 5 of the six-slot array; slot 0 has no id here and is passed as
      // the LinearLayout.
      sViewsWithIds.put(R.id.tabs, 1);
      sViewsWithIds.put(R.id.search_bar_frame, 2);
      sViewsWithIds.put(R.id.back_button, 3);
      sViewsWithIds.put(R.id.search_button, 4);
      sViewsWithIds.put(R.id.view_pager, 5);
   }

   public SearchTabsBinding(View root, DataBindingComponent component) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
   }

   private SearchTabsBinding(DataBindingComponent component, View root, Object[] bindings) {
      // Argument order differs from slot order: the back button from slot 3 goes first, then slot
      // 0, search bar frame 2, search button 4, tabs 1 and view pager 5.
      super(component, root, (ImageView)bindings[3], (LinearLayout)bindings[0], (ImageView)bindings[2], (ImageView)bindings[4], (TabLayout)bindings[1], (FixedViewPager)bindings[5]);
      this.toolbarLayout.setTag(null);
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
