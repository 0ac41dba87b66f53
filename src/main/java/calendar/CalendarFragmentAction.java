/*
 * A zero-argument callback whose kind picks the action: kind 0 attaches the fragment's view model
 * to the fragment and returns Unit, and any other kind returns the fragment itself.
 */
package calendar;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.gallevio.firehouse.calendar.CalendarFragment;

import kotlin.Unit;

public final class CalendarFragmentAction extends Lambda implements Function0 {
   public final int kind;
   public final CalendarFragment fragment;

   public CalendarFragmentAction(CalendarFragment fragment, int kind) {
      // Arity 0 matches Function0.
      super(0);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         CalendarFragment target = this.fragment;
         // Reading viewModel.getValue() here creates or fetches the lazily held view model before
         // it is attached.
         CalendarViewModel model = (CalendarViewModel)target.viewModel.getValue();
         target.attachViewModel(model);
         return Unit.INSTANCE;
      default:
         return this.fragment;
      }
   }
}
