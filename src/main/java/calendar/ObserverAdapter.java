/*
 * Adapts a Kotlin function delegate to a LiveData Observer: onChanged forwards each value to the
 * delegate's invoke. The kind only picks which delegate type the casts assume: ResultCallback for
 * 0 and 1, IncomingNumberCallback for 3, and ActionDispatcher for 2 and every other value.
 * Equality and hashing follow the delegate alone, so two adapters around the same delegate match
 * whatever their kinds.
 */
package calendar;

import app.support.ResultCallback;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.Function;

import androidx.lifecycle.Observer;

import app.dispatch.ActionDispatcher;
import app.ui.handlers.IncomingNumberCallback;

public final class ObserverAdapter implements Observer, FunctionAdapter {
   /**
    * Any int is accepted. Values outside 0 to 10 take the default branches, which treat the
    * delegate as an ActionDispatcher.
    */
   public final int kind;
   /**
    * Must be an instance of the type its kind names, or the casts below throw ClassCastException.
    */
   public final Function delegate;

   /**
    * Nothing here ties the kind to the delegate's type, so a mismatch only surfaces at the first
    * cast.
    */
   public ObserverAdapter(Function delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * Returns the same delegate object for every kind. The cast only asserts its type, so equals on
    * another adapter compares against it directly.
    */
   @Override
   public final Function getFunctionDelegate() {
      switch(this.kind) {
      case 0:
         // Kinds 0 and 1 share ResultCallback, so they behave identically throughout.
         return (ResultCallback)this.delegate;
      case 1:
         return (ResultCallback)this.delegate;
      case 2:
         return (ActionDispatcher)this.delegate;
      case 3:
         // Kind 3 is the only kind that expects an IncomingNumberCallback.
         return (IncomingNumberCallback)this.delegate;
      case 4:
         return (ActionDispatcher)this.delegate;
      case 5:
         return (ActionDispatcher)this.delegate;
      case 6:
         return (ActionDispatcher)this.delegate;
      case 7:
         return (ActionDispatcher)this.delegate;
      case 8:
         return (ActionDispatcher)this.delegate;
      case 9:
         return (ActionDispatcher)this.delegate;
      case 10:
         return (ActionDispatcher)this.delegate;
      default:
         // Example: kind 42 lands here and is handled exactly like kind 2.
         return (ActionDispatcher)this.delegate;
      }
   }

   /**
    * The value is passed through as is, including null, with no type check before the delegate's
    * invoke.
    */
   @Override
   public final void onChanged(Object value) {
      switch(this.kind) {
      // Each case casts, invokes and returns. None of them changes the value or catches exceptions
      // thrown by the delegate.
      case 0:
         ((ResultCallback)this.delegate).invoke(value);
         return;
      case 1:
         ((ResultCallback)this.delegate).invoke(value);
         return;
      case 2:
         ((ActionDispatcher)this.delegate).invoke(value);
         return;
      // Kind 3 forwards to IncomingNumberCallback.invoke, and a delegate of any other type fails
      // the cast here.
      case 3:
         ((IncomingNumberCallback)this.delegate).invoke(value);
         return;
      case 4:
         ((ActionDispatcher)this.delegate).invoke(value);
         return;
      case 5:
         ((ActionDispatcher)this.delegate).invoke(value);
         return;
      case 6:
         ((ActionDispatcher)this.delegate).invoke(value);
         return;
      case 7:
         ((ActionDispatcher)this.delegate).invoke(value);
         return;
      case 8:
         ((ActionDispatcher)this.delegate).invoke(value);
         return;
      case 9:
         ((ActionDispatcher)this.delegate).invoke(value);
         return;
      case 10:
         ((ActionDispatcher)this.delegate).invoke(value);
         return;
      // Out-of-range kinds forward to ActionDispatcher.invoke.
      default:
         ((ActionDispatcher)this.delegate).invoke(value);
      }
   }

   /**
    * The kinds of this adapter and of other are never compared, only their delegates.
    */
   @Override
   public final boolean equals(Object other) {
      switch(this.kind) {
      case 0: {
         boolean isObserver = other instanceof Observer;
         boolean result;
         // Both Observer and FunctionAdapter are required, so a bare Function or a plain Observer
         // is never equal, even when it is the delegate itself.
         if(isObserver && other instanceof FunctionAdapter) {
            // The other side's getFunctionDelegate decides what is compared, so a different
            // adapter type with a matching delegate also counts as equal.
            Function function = ((FunctionAdapter)other).getFunctionDelegate();
            // The delegate's own equals decides the result; if its type keeps Object.equals, that
            // means reference identity.
            result = ((ResultCallback)this.delegate).equals(function);
         } else {
            // This branch also covers null, since instanceof is false for null.
            result = false;
         }

         return result;
      }
      case 1: {
         boolean result;
         // The same test as in the other cases, written without the local flag.
         if(other instanceof Observer && other instanceof FunctionAdapter) {
            Function function = ((FunctionAdapter)other).getFunctionDelegate();
            result = ((ResultCallback)this.delegate).equals(function);
         } else {
            result = false;
         }

         return result;
      }
      case 2: {
         boolean isObserver = other instanceof Observer;
         boolean result;
         if(isObserver && other instanceof FunctionAdapter) {
            Function function = ((FunctionAdapter)other).getFunctionDelegate();
            result = ((ActionDispatcher)this.delegate).equals(function);
         } else {
            result = false;
         }

         return result;
      }
      case 3: {
         boolean isObserver = other instanceof Observer;
         boolean result;
         if(isObserver && other instanceof FunctionAdapter) {
            Function function = ((FunctionAdapter)other).getFunctionDelegate();
            result = ((IncomingNumberCallback)this.delegate).equals(function);
         } else {
            result = false;
         }

         return result;
      }
      case 4: {
         boolean isObserver = other instanceof Observer;
         boolean result;
         if(isObserver && other instanceof FunctionAdapter) {
            Function function = ((FunctionAdapter)other).getFunctionDelegate();
            result = ((ActionDispatcher)this.delegate).equals(function);
         } else {
            result = false;
         }

         return result;
      }
      case 5: {
         boolean isObserver = other instanceof Observer;
         boolean result;
         if(isObserver && other instanceof FunctionAdapter) {
            Function function = ((FunctionAdapter)other).getFunctionDelegate();
            result = ((ActionDispatcher)this.delegate).equals(function);
         } else {
            result = false;
         }

         return result;
      }
      case 6: {
         boolean isObserver = other instanceof Observer;
         boolean result;
         if(isObserver && other instanceof FunctionAdapter) {
            Function function = ((FunctionAdapter)other).getFunctionDelegate();
            result = ((ActionDispatcher)this.delegate).equals(function);
         } else {
            result = false;
         }

         return result;
      }
      case 7: {
         boolean isObserver = other instanceof Observer;
         boolean result;
         if(isObserver && other instanceof FunctionAdapter) {
            Function function = ((FunctionAdapter)other).getFunctionDelegate();
            result = ((ActionDispatcher)this.delegate).equals(function);
         } else {
            result = false;
         }

         return result;
      }
      case 8: {
         boolean isObserver = other instanceof Observer;
         boolean result;
         if(isObserver && other instanceof FunctionAdapter) {
            Function function = ((FunctionAdapter)other).getFunctionDelegate();
            result = ((ActionDispatcher)this.delegate).equals(function);
         } else {
            result = false;
         }

         return result;
      }
      case 9: {
         boolean isObserver = other instanceof Observer;
         boolean result;
         if(isObserver && other instanceof FunctionAdapter) {
            Function function = ((FunctionAdapter)other).getFunctionDelegate();
            result = ((ActionDispatcher)this.delegate).equals(function);
         } else {
            result = false;
         }

         return result;
      }
      case 10: {
         boolean isObserver = other instanceof Observer;
         boolean result;
         if(isObserver && other instanceof FunctionAdapter) {
            Function function = ((FunctionAdapter)other).getFunctionDelegate();
            result = ((ActionDispatcher)this.delegate).equals(function);
         } else {
            result = false;
         }

         return result;
      }
      // Kinds outside 0 to 10 compare as ActionDispatcher delegates.
      default: {
         boolean isObserver = other instanceof Observer;
         boolean result;
         if(isObserver && other instanceof FunctionAdapter) {
            Function function = ((FunctionAdapter)other).getFunctionDelegate();
            result = ((ActionDispatcher)this.delegate).equals(function);
         } else {
            result = false;
         }

         return result;
      }
      }
   }

   /**
    * Returns the delegate's hash for every kind. Equal adapters have equal delegates, so their
    * hashes match as long as the delegate's own hashCode agrees with its equals.
    */
   @Override
   public final int hashCode() {
      switch(this.kind) {
      case 0:
         // A null delegate throws NullPointerException here and in onChanged.
         return ((ResultCallback)this.delegate).hashCode();
      case 1:
         return ((ResultCallback)this.delegate).hashCode();
      case 2:
         return ((ActionDispatcher)this.delegate).hashCode();
      case 3:
         return ((IncomingNumberCallback)this.delegate).hashCode();
      case 4:
         return ((ActionDispatcher)this.delegate).hashCode();
      case 5:
         return ((ActionDispatcher)this.delegate).hashCode();
      case 6:
         return ((ActionDispatcher)this.delegate).hashCode();
      case 7:
         return ((ActionDispatcher)this.delegate).hashCode();
      case 8:
         return ((ActionDispatcher)this.delegate).hashCode();
      case 9:
         return ((ActionDispatcher)this.delegate).hashCode();
      case 10:
         return ((ActionDispatcher)this.delegate).hashCode();
      default:
         return ((ActionDispatcher)this.delegate).hashCode();
      }
   }
}
