/*
 * Button-content lambda that covers two variants in one class. Each variant draws one localized
 * text inside a Button row scope: variant 0 shows the welcome string with a modifier, and any
 * other variant shows the profile edit string with default parameters. The two static instances
 * are fixed singletons, and ComposableSingletons wraps them for reuse.
 */
package app.ui;

import android.content.Context;

import com.gallevio.firehouse.R;

import app.compose.TextComposables;
import app.functions.Function3;
import app.jvm.Intrinsics;
import app.jvm.Lambda;
import app.lang.Unit;
import app.layout.RowContentScope;
import app.modifier.EmptyModifier;
import app.modifier.Modifier;
import app.platform.AndroidLocals;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.CompositionLocalKey;

public final class ButtonTextComposable extends Lambda implements Function3 {
    /**
     * Arity 3 matches the scope, composer and changed-flags arguments that invoke unpacks. Variant
     * 0 selects the welcome text.
     */
    public static final ButtonTextComposable primaryInstance = new ButtonTextComposable(3, 0);
    public static final ButtonTextComposable secondaryInstance = new ButtonTextComposable(3, 1);
    /**
     * Picks the branch in invoke: 0 gives the welcome text, and every other value gives the
     * profile edit text.
     */
    public final int variant;

    public ButtonTextComposable(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                RowContentScope rowScope = (RowContentScope) obj;
                Composer composer = (Composer) obj2;
                // The third argument holds the changed bits from the composer. Any Number is
                // accepted because it is read through intValue.
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                ComposerImpl composerImpl;
                // Skip the group when inputs are unchanged and the composer is skipping
                if ((changed & 0x51) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    Modifier modifier = androidx.compose.foundation.layout.c_2.j(EmptyModifier.INSTANCE, null, 3);
                    CompositionLocalKey configurationLocal = AndroidLocals.localConfiguration;
                    ComposerImpl currentComposer = (ComposerImpl) composer;
                    // The configuration value is read here but not used. Only the context read on
                    // the next line supplies the resources.
                    currentComposer.consume(configurationLocal);
                    // The string is resolved through the context taken from the composition local.
                    // This call passes the modifier with 48 as its flag argument and 131068 as the
                    // last argument.
                    TextComposables.text(((Context) currentComposer.consume(AndroidLocals.localContext)).getResources().getString(R.string.navbar_welcome), modifier, 0L, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068);
                }
                // Unit is returned on both the skip path and the draw path, because the Function3
                // contract needs a value.
                return Unit.INSTANCE;
            }
            default: {
                RowContentScope rowScope = (RowContentScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    CompositionLocalKey configurationLocal = AndroidLocals.localConfiguration;
                    ComposerImpl currentComposer = (ComposerImpl) composer;
                    currentComposer.consume(configurationLocal);
                    // Same shape as variant 0, but with no modifier, 0 as the flag argument, and
                    // 131070 instead of 131068. The two last arguments differ only by 2.
                    TextComposables.text(((Context) currentComposer.consume(AndroidLocals.localContext)).getResources().getString(R.string.Profile_Edit), null, 0L, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
