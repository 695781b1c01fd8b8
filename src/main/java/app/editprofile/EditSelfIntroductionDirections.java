/*
 * Navigation action that carries a required self-introduction text to the destination reached
 * through action_edit_self_introduction. The constructor stores the text in an arguments map.
 * getArguments copies it into a Bundle under "self_introduction" for the NavController. Equality
 * and hashing depend only on that text, so two directions with the same introduction are
 * interchangeable.
 */
package app.editprofile;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public final class EditSelfIntroductionDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Null is refused with IllegalArgumentException, so the map holds a non-null string from
     * construction on.
     */
    public EditSelfIntroductionDirections(String str) {
        if (str != null) {
            this.arguments.put("self_introduction", str);
        } else {
            throw new IllegalArgumentException("Argument \"self_introduction\" is marked as non-null but was passed a null value.");
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EditSelfIntroductionDirections editSelfIntroductionDirections = (EditSelfIntroductionDirections) obj;
        if (this.arguments.containsKey("self_introduction") != editSelfIntroductionDirections.arguments.containsKey("self_introduction")) {
            return false;
        }
        // The two texts are compared by content with equals, not by reference; the null branch
        // covers a missing value.
        if (getSelfIntroduction() == null ? editSelfIntroductionDirections.getSelfIntroduction() == null : getSelfIntroduction().equals(editSelfIntroductionDirections.getSelfIntroduction())) {
            return true;
        }
        return false;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_edit_self_introduction;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key is present after construction, so the Bundle carries the text; if it were
        // absent, an empty Bundle would be returned.
        if (this.arguments.containsKey("self_introduction")) {
            bundle.putString("self_introduction", (String) this.arguments.get("self_introduction"));
        }
        return bundle;
    }

    public String getSelfIntroduction() {
        return (String) this.arguments.get("self_introduction");
    }

    public int hashCode() {
        // Example: the text "hi" hashes to 3329, giving (3329 + 31) * 31 = 104160 plus the action
        // id.
        return ((getSelfIntroduction() != null ? getSelfIntroduction().hashCode() : 0) + 31) * 31 + R.id.action_edit_self_introduction;
    }

    public String toString() {
        return "ActionEditSelfIntroduction(actionId=2131361875){selfIntroduction=" + getSelfIntroduction() + "}";
    }
}
