/*
 * Declares the base binding for the profile editing screen. A subclass passes in the root view and
 * the row views, which this class keeps as final fields. The view model is kept in a field that
 * only the abstract setter assigns. Two getters return the same objects held in bioLayout and
 * genderText.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.editprofile.EditProfileViewModel;

public abstract class EditProfileBinding extends ViewDataBinding {
   public final LinearLayout avatarLayout;

   public final LinearLayout bioLayout;

   public final LinearLayout birthdayLayout;

   public final LinearLayout footerLayout;

   public final TextView genderText;

   public final LinearLayout nameLayout;

   public final LinearLayout rootLayout;

   /**
    * Not final and not set by the constructor, so it stays null until a subclass's setViewModel
    * stores it.
    */
   public EditProfileViewModel viewModel;

   public EditProfileBinding(Object bindingComponent, View root, LinearLayout rootLayout, LinearLayout nameLayout, LinearLayout bioLayout, LinearLayout avatarLayout, LinearLayout birthdayLayout, TextView genderText, LinearLayout footerLayout) {
      super(bindingComponent, root, 11);
      this.rootLayout = rootLayout;
      this.nameLayout = nameLayout;
      this.bioLayout = bioLayout;
      this.avatarLayout = avatarLayout;
      this.birthdayLayout = birthdayLayout;
      this.genderText = genderText;
      this.footerLayout = footerLayout;
   }

   /** The placeholder line shown while no favourite artist is set. */
   public TextView getNoFavoriteArtistsView() {
      // Returns the same object as the genderText field, so both names refer to one view.
      return genderText;
   }

   /** The row that lists the favourite artists. */
   public LinearLayout getFavoriteArtistsLayout() {
      // Returns the same object as the bioLayout field.
      return bioLayout;
   }

   public abstract void setViewModel(EditProfileViewModel viewModel);
}
