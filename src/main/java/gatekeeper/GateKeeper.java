/*
 * Pairs a non-null name with a boolean and gives the pair value semantics: objects with the same
 * name and flag are equal, and toString prints both as GateKeeper(name=..., value=...).
 */
package gatekeeper;


import kotlin.jvm.internal.Intrinsics;

public final class GateKeeper {
    public final String name;
    public final boolean value;

    public GateKeeper(String name, boolean value) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("GateKeeper(name=");
        builder.append(this.name);
        builder.append(", value=");
        return builder.append(this.value).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GateKeeper)) {
            return false;
        }
        GateKeeper otherKeeper = (GateKeeper) obj;
        String otherName = otherKeeper.name;
        if (!Intrinsics.areEqual(this.name, otherName)) {
            return false;
        }
        return this.value == otherKeeper.value;
    }

    public final int hashCode() {
        // The hash is name.hashCode() times 31 plus 1 for true or 0 for false, so ("a", true)
        // gives 97 * 31 + 1 = 3008.
        int returnBoolean = this.name.hashCode() * 31;
        int i = value ? 1 : 0;
        if (value) {
            i = 1;
        }
        return returnBoolean + i;
    }
}
