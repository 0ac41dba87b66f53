/*
 * Lazily resolves a ViewModelStoreOwner from a Lazy and, as a zero-argument function, hands back
 * either its ViewModelStore or its default CreationExtras. The kind decides which of the two: each
 * store case reads getViewModelStore, and every other kind, listed or not, goes to an extras path.
 * That path falls back to CreationExtras.Empty.INSTANCE for owners without a default factory. The
 * owner is resolved only when invoke runs, never in the constructor.
 */
package calendar;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Supplies a value on demand. source must be a Lazy, otherwise invoke throws
 * ClassCastException.
 */
public final class StateValueSupplier extends Lambda<Object> implements Function0<Object> {
   /**
    * Fixed at construction and read on every invoke to pick the branch. Any int is valid, and
    * unknown values reach the default extras branch.
    */
   public final int kind;
   /**
    * Stored untyped. The cast to Lazy happens only inside invoke, so a wrong type is not caught at
    * construction.
    */
   public final Object source;

   public StateValueSupplier(Object source, int kind) {
      // Arity 0, since invoke takes no arguments.
      super(0);
      this.kind = kind;
      this.source = source;
   }

   /**
    * Every branch reads the owner through the Lazy again, so repeated calls reuse whatever the
    * Lazy holds after its first initialization.
    */
   @Override
   public final Object invoke() {
      // Kinds 0, 2 and the odd kinds from 5 to 27 return owner.getViewModelStore(). Kinds 1, 3, the even kinds
      // from 6 to 26 and any other value return extras. No caller builds kinds 4, 7 and 17
      // (StateValueSupplierUnusedParts has them).
      switch(this.kind) {
      case 2: // the checklist tab's store (kind 3, its extras, is the default below)
      case 0: {
         // The first getValue runs the Lazy's initializer. The owner it returns must be a
         // ViewModelStoreOwner, or this cast throws ClassCastException.
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
         // A null owner from the Lazy throws NullPointerException here.
         return owner.getViewModelStore();
      }
      // Kind 1 is the extras partner of kind 0. Kinds 5 and 6, 9 and 10, and so on up to 25 and 26
      // pair the same way, store first and extras second.
      case 1: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
         HasDefaultViewModelProviderFactory factoryOwner = null;
         // An owner that isn't a HasDefaultViewModelProviderFactory yields CreationExtras.Empty.INSTANCE instead of null.
         if(owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
         }

         return factoryOwner != null?factoryOwner.getDefaultViewModelCreationExtras():CreationExtras.Empty.INSTANCE;
      }
      // Store branch for kind 5, identical to kind 0.
      case 5: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
         return owner.getViewModelStore();
      }
      // Kind 4 has no case of its own. Like kinds 8 and 18, it reaches default and returns extras,
      // the same result this branch gives.
      case 6: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
         HasDefaultViewModelProviderFactory factoryOwner = null;
         if(owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
         }

         return factoryOwner != null?factoryOwner.getDefaultViewModelCreationExtras():CreationExtras.Empty.INSTANCE;
      }
      // Example: kind 7 matches no case between 6 and 9, so it reaches default and returns extras
      // rather than a store. Kind 17 does the same between 16 and 19.
      case 9: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
         return owner.getViewModelStore();
      }
      case 10: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
         HasDefaultViewModelProviderFactory factoryOwner = null;
         if(owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
         }

         return factoryOwner != null?factoryOwner.getDefaultViewModelCreationExtras():CreationExtras.Empty.INSTANCE;
      }
      case 11: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
         return owner.getViewModelStore();
      }
      case 12: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
         HasDefaultViewModelProviderFactory factoryOwner = null;
         if(owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
         }

         return factoryOwner != null?factoryOwner.getDefaultViewModelCreationExtras():CreationExtras.Empty.INSTANCE;
      }
      case 13: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
         return owner.getViewModelStore();
      }
      case 14: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
         HasDefaultViewModelProviderFactory factoryOwner = null;
         if(owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
         }

         return factoryOwner != null?factoryOwner.getDefaultViewModelCreationExtras():CreationExtras.Empty.INSTANCE;
      }
      case 15: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
         return owner.getViewModelStore();
      }
      case 16: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
         HasDefaultViewModelProviderFactory factoryOwner = null;
         if(owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
         }

         return factoryOwner != null?factoryOwner.getDefaultViewModelCreationExtras():CreationExtras.Empty.INSTANCE;
      }
      // Store branch for kind 19. The gap before it skips 17 and 18, and both of those reach
      // default.
      case 19: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
         return owner.getViewModelStore();
      }
      case 20: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
         HasDefaultViewModelProviderFactory factoryOwner = null;
         if(owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
         }

         return factoryOwner != null?factoryOwner.getDefaultViewModelCreationExtras():CreationExtras.Empty.INSTANCE;
      }
      case 21: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
         return owner.getViewModelStore();
      }
      case 22: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
         HasDefaultViewModelProviderFactory factoryOwner = null;
         if(owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
         }

         return factoryOwner != null?factoryOwner.getDefaultViewModelCreationExtras():CreationExtras.Empty.INSTANCE;
      }
      case 23: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
         return owner.getViewModelStore();
      }
      // Extras branch for kind 24. Like every extras case, it calls
      // getDefaultViewModelCreationExtras only after the instanceof check passes.
      case 24: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
         HasDefaultViewModelProviderFactory factoryOwner = null;
         if(owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
         }

         return factoryOwner != null?factoryOwner.getDefaultViewModelCreationExtras():CreationExtras.Empty.INSTANCE;
      }
      case 25: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
         return owner.getViewModelStore();
      }
      // Kind 26 is the last extras case with its own branch, and its result equals the default
      // branch's result for the same owner.
      case 26: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
         HasDefaultViewModelProviderFactory factoryOwner = null;
         if(owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
         }

         return factoryOwner != null?factoryOwner.getDefaultViewModelCreationExtras():CreationExtras.Empty.INSTANCE;
      }
      // Kind 27 is the highest kind with a store case. Kinds 28 and above, and any negative kind,
      // reach default.
      case 27: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
         return owner.getViewModelStore();
      }
      // Shared extras path for kinds 3, 4, 7, 8, 17 and 18 and for every value outside 0 to 27. It
      // repeats the instanceof fallback of the extras cases.
      default: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
         HasDefaultViewModelProviderFactory factoryOwner = null;
         if(owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
         }

         return factoryOwner != null?factoryOwner.getDefaultViewModelCreationExtras():CreationExtras.Empty.INSTANCE;
      }
      }
   }
}
