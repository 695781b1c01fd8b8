package app.theme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import java.util.List;

import app.coroutine.CoroutineLauncher;

/**
 * Static palette. Each long is a packed Compose color built from a 32-bit ARGB literal, and every
 * value is fixed when the class loads.
 */
public abstract class AppColors {
    public static final long color01;
    public static final long color02;
    public static final long color03;
    public static final long color04;
    public static final long color05;
    public static final long color06;
    public static final long color07;
    public static final long color08;
    public static final long color09;
    public static final long color10;
    public static final long color11;
    public static final long color12;
    public static final long color13;
    public static final long color14;
    public static final long color15;
    public static final long color16;
    public static final long color17;
    public static final long color18;
    public static final List<Color> gradient1;
    public static final List<Color> gradient2;
    public static final List<Color> gradient3;
    public static final List<Color> gradient4;
    public static final List<Color> gradient5;
    public static final List<Color> gradient6;

    static {
        // These are ARGB representations of colors
        color01  = ColorKt.Color(0xFF2ECC77L);
        color02  = ColorKt.Color(0xFF15E5C6L);
        color03  = ColorKt.Color(0xFF66E555L);

        color05  = ColorKt.Color(0xFFFF1D98L);
        color06  = ColorKt.Color(0xFF33000BL);
        color07  = ColorKt.Color(0xFF990021L);
        color08  = ColorKt.Color(0xFFFE455BL);
        color09  = ColorKt.Color(0xFFFFC7D4L);
        color10  = ColorKt.Color(0xFF1A1A1AL);
        color11  = ColorKt.Color(0xFF333333L);
        color12  = ColorKt.Color(0xFF666666L);
        color13  = ColorKt.Color(0xFF999999L);
        color14  = ColorKt.Color(0xFFCCCCCCL);
        color15  = ColorKt.Color(0xFFE6E6E6L);
        color16  = ColorKt.Color(0xFFF2F2F2L);
        color17  = ColorKt.Color(0xFF000000L);
        color18  = ColorKt.Color(0xFF1977F2L);

        // Assigned apart from its neighbours. The fields do not depend on each other, so their
        // order here has no effect.
        color04  = ColorKt.Color(0xFFFF9800L);

        // box_impl wraps each packed long in a Color object so it can sit in a List. gradient1 is
        // the only gradient whose stops are partly transparent, with alpha E5 rather than FF.
        gradient1 = CoroutineLauncher.listOf(new Color[]{Color.box_impl(ColorKt.Color(0xE5F02C54L)),
                Color.box_impl(ColorKt.Color(0xE5AE5CFFL))});
        // The second stop is the Compose black constant, not a literal.
        gradient2 = CoroutineLauncher.listOf(new Color[]{Color.box_impl(ColorKt.Color(0xFFBC1E61L)),
                Color.box_impl(Color.Companion.getBlack_0d7_KjU())});
        gradient3 = CoroutineLauncher.listOf(new Color[]{Color.box_impl(ColorKt.Color(0xFFF17991L)),
                Color.box_impl(ColorKt.Color(0xFFAC0EADL))});
        gradient4 = CoroutineLauncher.listOf(new Color[]{Color.box_impl(ColorKt.Color(0xFFFFBE5CL)),
                Color.box_impl(ColorKt.Color(0xFFFF4D4DL))});
        // Three stops, where every other gradient has two.
        gradient5 = CoroutineLauncher.listOf(new Color[]{Color.box_impl(ColorKt.Color(0xFFD3B846L)),
                Color.box_impl(ColorKt.Color(0xFFFF9429L)), Color.box_impl(ColorKt.Color(0xFFB71717L))});
        gradient6 = CoroutineLauncher.listOf(new Color[]{Color.box_impl(ColorKt.Color(0xFF20C46DL)),
                Color.box_impl(ColorKt.Color(0xFF0E5CADL))});
    }
}
