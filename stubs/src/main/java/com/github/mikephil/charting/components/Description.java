// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry):
// the description text, which the app turns off (the stand-in chart draws none).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
