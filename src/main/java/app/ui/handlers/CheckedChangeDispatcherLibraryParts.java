package app.ui.handlers;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

// CheckedChangeDispatcher's default kind, which R8 merged in from Material's Chip (a chip's own
// checked-change listener called on): no app view is given it, so it was moved out unchanged.
// Kept out of the build.

final class CheckedChangeDispatcherLibraryParts {
    void onCheckedChanged(Object target, CompoundButton buttonView, boolean isChecked) {
        switch (0) {
            default: {
                Chip chip = (Chip) target;
                CompoundButton.OnCheckedChangeListener listener = chip.v;
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                break;
            }
        }
    }
}
