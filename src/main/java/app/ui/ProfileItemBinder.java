/*
 * Inflates a list-item layout and checks that its four required child views exist. It returns the
 * root as a ConstraintLayout, or fails with a NullPointerException naming the first missing view.
 * The children are only checked, not kept, and the inflater and container arguments are not used;
 * inflation uses the required context with no parent.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.base.ViewBinderBase;

public final class ProfileItemBinder extends ViewBinderBase {
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      View rootView = LayoutInflater.from(this.requireContext()).inflate(2131492940, null, false);
      // Every required child view must exist, otherwise the missing id is reported.
      int missingId = 2131296586;
      // The checks run in order and stop at the first null, so missingId always holds that view's
      // id when the exception is built.
      AppCompatTextView details = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131296586);
      if (details != null) {
         missingId = 2131296587;
         AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131296587);
         if (image != null) {
            missingId = 2131296588;
            AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131296588);
            if (text != null) {
               missingId = 2131296974;
               AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131296974);
               if (textView != null) {
                  // The cast assumes the layout's root is a ConstraintLayout; any other root type
                  // throws ClassCastException.
                  return (ConstraintLayout) rootView;
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
