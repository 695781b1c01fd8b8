/*
 * Holds the navigation arguments for the self-introduction editor: one required, non-null string
 * under the key self_introduction, read from a Bundle by fromBundle. The value lives in a map, and
 * equals, hashCode and toString all read it through getSelfIntroduction.
 */
package app.editprofile.selfintroduction;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class EditSelfIntroductionArgs implements NavArgs
{
    /**
     * Raw map keyed by argument name. Only fromBundle fills it, so an instance from the public
     * constructor holds no value and getSelfIntroduction returns null.
     */
    public final HashMap arguments;
    
    public EditSelfIntroductionArgs() {
        this.arguments = new HashMap();
    }
    
    @NonNull
    public static EditSelfIntroductionArgs fromBundle(@NonNull final Bundle bundle) {
        final EditSelfIntroductionArgs editSelfIntroductionFragmentArgs = new EditSelfIntroductionArgs();
        // The class loader is set before any read, so the bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(EditSelfIntroductionArgs.class.getClassLoader());
        // A missing key and a present but null value both throw IllegalArgumentException, each
        // with its own message, so the two failures can be told apart.
        if (bundle.containsKey("self_introduction")) {
            final String string = bundle.getString("self_introduction");
            if (string != null) {
                editSelfIntroductionFragmentArgs.arguments.put("self_introduction", string);
                return editSelfIntroductionFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"self_introduction\" is marked as non-null but was passed a null value.");
        }
        else {
            throw new IllegalArgumentException("Required argument \"self_introduction\" is missing and does not have an android:defaultValue");
        }
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (this.getClass() == o.getClass()) {
                final EditSelfIntroductionArgs editSelfIntroductionFragmentArgs = (EditSelfIntroductionArgs)o;
                // Two instances are equal when both have or both lack the key and their strings
                // match, with null equal only to null.
                return this.arguments.containsKey("self_introduction") == editSelfIntroductionFragmentArgs.arguments.containsKey("self_introduction") && ((this.getSelfIntroduction() == null) ? (editSelfIntroductionFragmentArgs.getSelfIntroduction() == null) : this.getSelfIntroduction().equals((Object)editSelfIntroductionFragmentArgs.getSelfIntroduction()));
            }
        }
        return false;
    }
    
    public String getSelfIntroduction() {
        return (String)this.arguments.get("self_introduction");
    }
    
    @Override
    public int hashCode() {
        // 31 is the fixed seed, so an empty instance hashes to 31 and one holding "a" hashes to 31
        // + 97 = 128.
        return 31 + ((this.getSelfIntroduction() != null) ? this.getSelfIntroduction().hashCode() : 0);
    }
    
    @Override
    public String toString() {
        return "EditSelfIntroductionFragmentArgs{selfIntroduction=" + this.getSelfIntroduction() + "}";
    }
}
