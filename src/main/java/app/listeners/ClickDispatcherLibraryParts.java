package app.listeners;

// ClickDispatcher's kinds 0 to 3, which R8 merged in from Material's text fields (clear-text and
// password-toggle end icons, date picker): no app view is given them, so they were moved out of
// ClickDispatcher unchanged. Kept out of the build.

final class ClickDispatcherLibraryParts {
   void onClick(Object target, int kind) {
      switch (kind) {
      case 0: {
         AlertPhoneCallDaoImpl field = (AlertPhoneCallDaoImpl) target;
         EditText input = field.input;
         if (input != null) {
            Editable text = input.getText();
            if (text != null) {
               text.clear();
            }
            field.refresh();
         }
         return;
      }
      case 1:
         ((InputField) target).activate();
         return;
      case 2: {
         PasswordFieldHolder holder = (PasswordFieldHolder) target;
         TextView passwordField = holder.passwordField;
         if (passwordField != null) {
            // The selection end is read before the transformation is swapped and restored
            // afterwards, so the cursor stays put. It is -1 when there is no selection, and then
            // it is not restored.
            int selectionEnd = passwordField.getSelectionEnd();
            TextView currentField = holder.passwordField;
            if (currentField != null && currentField.getTransformationMethod() instanceof PasswordTransformationMethod) {
               holder.passwordField.setTransformationMethod(null);
            } else {
               holder.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            if (selectionEnd >= 0) {
               holder.passwordField.setSelection(selectionEnd);
            }
            holder.refresh();
         }
         return;
      }
      case 3:
         ((com.google.android.material.datepicker.m_2) target).j0();
         throw null;
      }
   }
}
