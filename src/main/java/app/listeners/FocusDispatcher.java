/*
 * Forwards focus changes to the owner by kind: kind 0 reapplies an AlertPhoneCallDaoImpl's current
 * selected state, and any other kind records focus on an InputField and refreshes it.
 */
package app.listeners;

import android.view.View;

public final class FocusDispatcher implements View.OnFocusChangeListener {
   public final int kind;
   public final FieldBase owner;

   public FocusDispatcher(FieldBase owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      switch (this.kind) {
      case 0: {
         AlertPhoneCallDaoImpl field = (AlertPhoneCallDaoImpl) this.owner;
         field.setSelectedState(field.isSelectedState());
         return;
      }
      default: {
         InputField field = (InputField) this.owner;
         field.hasFocus = hasFocus;
         field.refresh();
         // Losing focus also deactivates the field and clears pendingClose.
         if (!hasFocus) {
            field.setActive(false);
            field.pendingClose = false;
         }
         return;
      }
      }
   }
}
