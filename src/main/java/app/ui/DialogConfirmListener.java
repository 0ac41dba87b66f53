/*
 * Adapts a no-argument Kotlin function to a dialog button: onClick runs the stored action on every
 * press and ignores both the dialog and the button index.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
   public final int type;
   public final Lambda action;

   public DialogConfirmListener(Function0 confirmAction, int type) {
      super();
      this.type = type;
      // The cast requires the passed function to be a Kotlin Lambda; any other Function0
      // implementation throws ClassCastException here.
      this.action = (Lambda)confirmAction;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      switch (type) {
         case 0: {
            ((Function0)this.action).invoke();
            return;
         }
         default: {
            ((Function0)this.action).invoke();
            return;
         }
      }
   }
}
