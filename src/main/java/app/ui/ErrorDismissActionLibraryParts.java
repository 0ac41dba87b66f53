package app.ui;

// ErrorDismissAction's inlined copy of Material's Snackbar.dismiss() (dispatchDismiss with the
// manual-dismiss event, 3), once in each variant, moved out unchanged: the action now calls
// dismiss. Kept out of the build.

final class ErrorDismissActionLibraryParts {
    void dismissCzechError(P4.j bar) {
            bar.b(3);
    }

    void dismissDefaultError(P4.j bar) {
            bar.b(3);
    }
}
