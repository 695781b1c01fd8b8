package app.theme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import java.util.List;

import app.coroutine.CoroutineLauncher;

/**
 * Static palette. Each color is built from a 32-bit ARGB literal and held boxed, so Kotlin reads it
 * as a Color; every value is fixed when the class loads.
 */
public abstract class AppColors {
    public static final Color color01;
    public static final Color color02;
    public static final Color color03;
    public static final Color color04;
    public static final Color color05;
    public static final Color color06;
    public static final Color color07;
    public static final Color color08;
    public static final Color color09;
    public static final Color color10;
    public static final Color color11;
    public static final Color color12;
    public static final Color color13;
    public static final Color color14;
    public static final Color color15;
    public static final Color color16;
    public static final Color color17;
    public static final Color color18;
    public static final List<Color> gradient1;
    public static final List<Color> gradient2;
    public static final List<Color> gradient3;
    public static final List<Color> gradient4;
    public static final List<Color> gradient5;
    public static final List<Color> gradient6;

    static {
        // These are ARGB representations of colors
        color01  = box(ColorKt.Color(0xFF2ECC77L));
        color02  = box(ColorKt.Color(0xFF15E5C6L));
        color03  = box(ColorKt.Color(0xFF66E555L));

        color05  = box(ColorKt.Color(0xFFFF1D98L));
        color06  = box(ColorKt.Color(0xFF33000BL));
        color07  = box(ColorKt.Color(0xFF990021L));
        color08  = box(ColorKt.Color(0xFFFE455BL));
        color09  = box(ColorKt.Color(0xFFFFC7D4L));
        color10  = box(ColorKt.Color(0xFF1A1A1AL));
        color11  = box(ColorKt.Color(0xFF333333L));
        color12  = box(ColorKt.Color(0xFF666666L));
        color13  = box(ColorKt.Color(0xFF999999L));
        color14  = box(ColorKt.Color(0xFFCCCCCCL));
        color15  = box(ColorKt.Color(0xFFE6E6E6L));
        color16  = box(ColorKt.Color(0xFFF2F2F2L));
        color17  = box(ColorKt.Color(0xFF000000L));
        color18  = box(ColorKt.Color(0xFF1977F2L));

        // Assigned apart from its neighbours. The fields do not depend on each other, so their
        // order here has no effect.
        color04  = box(ColorKt.Color(0xFFFF9800L));

        // box wraps each packed long in a Color object so it can sit in a List. gradient1 is
        // the only gradient whose stops are partly transparent, with alpha E5 rather than FF.
        gradient1 = CoroutineLauncher.listOf(new Color[]{box(ColorKt.Color(0xE5F02C54L)),
                box(ColorKt.Color(0xE5AE5CFFL))});
        // The second stop is opaque black.
        gradient2 = CoroutineLauncher.listOf(new Color[]{box(ColorKt.Color(0xFFBC1E61L)),
                box(ColorKt.Color(0xFF000000L))});
        gradient3 = CoroutineLauncher.listOf(new Color[]{box(ColorKt.Color(0xFFF17991L)),
                box(ColorKt.Color(0xFFAC0EADL))});
        gradient4 = CoroutineLauncher.listOf(new Color[]{box(ColorKt.Color(0xFFFFBE5CL)),
                box(ColorKt.Color(0xFFFF4D4DL))});
        // Three stops, where every other gradient has two.
        gradient5 = CoroutineLauncher.listOf(new Color[]{box(ColorKt.Color(0xFFD3B846L)),
                box(ColorKt.Color(0xFFFF9429L)), box(ColorKt.Color(0xFFB71717L))});
        gradient6 = CoroutineLauncher.listOf(new Color[]{box(ColorKt.Color(0xFF20C46DL)),
                box(ColorKt.Color(0xFF0E5CADL))});
    }

    /** The packed Compose color as a boxed Color object. */
    private static Color box(long packed) {
        return (Color) ThemeColorsKt.boxColor(packed);
    }
}
