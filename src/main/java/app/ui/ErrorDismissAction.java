/*
 * Single-argument Kotlin functions that dismiss the Snackbar they receive and return Unit, so they
 * can serve as snackbar action callbacks. The two shared instances are created once and reused,
 * and they differ only in the variant value.
 */
package app.ui;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorDismissAction extends Lambda implements Function1 {
   /**
    * Both instances have arity 1. TtsInitListener passes the variant-0 one when the voice check
    * fails and the variant-1 one when the speech engine fails to start.
    */
   public static final ErrorDismissAction dismissCzechError = new ErrorDismissAction(1, 0);
   public static final ErrorDismissAction dismissDefaultError = new ErrorDismissAction(1, 1);
   public final int variant;

   public ErrorDismissAction(int arity, int variant) {
      super(arity);
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object value) {
      // Both variants dismiss the snackbar
      switch (this.variant) {
         case 0: {
            Snackbar bar = (Snackbar) value;
            // A null argument throws here, before dismiss runs; an argument that is not a Snackbar
            // already fails at the cast above.
            Intrinsics.checkNotNullParameter(bar, "it");
            bar.dismiss();
            return Unit.INSTANCE;
         }
         default: {
            Snackbar bar = (Snackbar) value;
            Intrinsics.checkNotNullParameter(bar, "it");
            bar.dismiss();
            return Unit.INSTANCE;
         }
      }
   }
}
