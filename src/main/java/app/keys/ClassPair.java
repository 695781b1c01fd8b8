/*
 * Key made of a target class and an owner class, compared by both and printed readably. forClass
 * uses OwnerMarker.class as the owner, and toString then prints only the target's name.
 */
package app.keys;

public final class ClassPair {

    public final Class ownerClass;
    public final Class targetClass;

    public ClassPair(Class ownerClass, Class targetClass) {
        this.ownerClass = ownerClass;
        this.targetClass = targetClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            // The exact class test means a subclass instance never equals a ClassPair.
            if (ClassPair.class == cls) {
                ClassPair classPair = (ClassPair) obj;
                if (!this.targetClass.equals(classPair.targetClass)) {
                    return false;
                }
                return this.ownerClass.equals(classPair.ownerClass);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both classes must be non-null, or hashCode and equals throw.
        return this.ownerClass.hashCode() + (this.targetClass.hashCode() * 31);
    }

    @Override
    public final String toString() {
        Class cls = this.targetClass;
        Class cls2 = this.ownerClass;
        // For example, forClass(String.class) prints "java.lang.String", while an owner Foo prints
        // "@Foo java.lang.String" with Foo's full name.
        if (cls2 == OwnerMarker.class) {
            return cls.getName();
        }
        StringBuilder m = new StringBuilder("@");
        m.append(cls2.getName());
        m.append(" ");
        m.append(cls.getName());
        return m.toString();
    }

    public static ClassPair forClass(Class cls) {
        return new ClassPair(OwnerMarker.class, cls);
    }
}
