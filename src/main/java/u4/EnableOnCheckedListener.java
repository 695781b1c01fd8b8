package u4;

import android.view.View;
import android.widget.CompoundButton;

/** A check box's listener; kind 1 keeps the given button enabled exactly while the box is ticked. */
public final class EnableOnCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final View target;
    private final int kind;

    public EnableOnCheckedListener(View target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (kind == 1 && target != null) {
            target.setEnabled(isChecked);
        }
    }
}
