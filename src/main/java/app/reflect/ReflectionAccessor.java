/*
 * Lets code make an AccessibleObject usable despite Java access checks, through one shared
 * implementation chosen when the class initializes.
 */
package app.reflect;

import app.reflect.alloc.SdkInfo;

import java.lang.reflect.AccessibleObject;

/**
 * アクセス制御されたJavaオブジェクトに対してプログラムからアクセス権を得るための機能を提供します。
 * 
 */
public abstract class ReflectionAccessor {

    /**
     * An SdkInfo.apiLevel below 9 selects LegacyReflectionAccessor, and any other level selects
     * ModernReflectionAccessor. The choice stays fixed once the class is initialized.
     */
    public static final ReflectionAccessor instance = (SdkInfo.apiLevel < 9) ? new LegacyReflectionAccessor()
            : new ModernReflectionAccessor();

    /**
     * アクセス制御されたJavaオブジェクトに対してプログラムからアクセス権を与えます。
     * 
     * @param o
     *            アクセス権を与えるJavaオブジェクト
     */
    public abstract void makeAccessible(AccessibleObject o);

}
