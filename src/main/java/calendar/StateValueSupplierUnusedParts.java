package calendar;

import runtime.Lambda;
import functions.Function0;
import androidx.lifecycle.k_2;
import androidx.lifecycle.n0_2;
import core.Lazy;
import extras.EmptyExtras;

// The kinds of StateValueSupplier that no caller builds (other versions' screens), as the first commit
// has them; this file stays out of the build (README). Kinds 2 and 3 (the checklist tab) run as kind 0
// and the default there, whose code is the same.
final class StateValueSupplierUnusedParts {
   Object invoke(int kind, Object source) {
      switch(kind) {
      case 2: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         return owner.f();
      }
      case 3: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         k_2 factoryOwner = null;
         if(owner instanceof k_2) {
            factoryOwner = (k_2)owner;
         }

         return factoryOwner != null?factoryOwner.d():EmptyExtras.INSTANCE;
      }
      // This is the only kind where source need not be a Lazy.
      case 4:
         return this.source;
      case 7: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         return owner.f();
      }
      case 8: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         k_2 factoryOwner = null;
         if(owner instanceof k_2) {
            factoryOwner = (k_2)owner;
         }

         return factoryOwner != null?factoryOwner.d():EmptyExtras.INSTANCE;
      }
      case 17: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         return owner.f();
      }
      case 18: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         k_2 factoryOwner = null;
         if(owner instanceof k_2) {
            factoryOwner = (k_2)owner;
         }

         return factoryOwner != null?factoryOwner.d():EmptyExtras.INSTANCE;
      }
      }
      return null;
   }
}
