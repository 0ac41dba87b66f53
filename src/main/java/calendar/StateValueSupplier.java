package calendar;

import runtime.Lambda;

import functions.Function0;

import androidx.lifecycle.k_2;
import androidx.lifecycle.n0_2;

import core.Lazy;

import extras.EmptyExtras;

/**
 * Supplies a value on demand. source must be a Lazy for every kind except 4, otherwise invoke
 * throws ClassCastException.
 */
public final class StateValueSupplier extends Lambda implements Function0 {
   public final int kind;
   public final Object source;

   public StateValueSupplier(Object source, int kind) {
      super(0);
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      // Kinds 0, 2 and the odd kinds from 5 to 27 return owner.f(). Kinds 1, 3, the even kinds
      // from 6 to 26 and any other value return extras. Kind 4 returns source as is.
      switch(this.kind) {
      case 0: {
         // The Lazy is resolved at each invoke, not at construction, so an owner that isn't ready
         // yet is not forced early.
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         return owner.f();
      }
      case 1: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         k_2 factoryOwner = null;
         // An owner that isn't a k_2 yields EmptyExtras.INSTANCE instead of null.
         if(owner instanceof k_2) {
            factoryOwner = (k_2)owner;
         }

         return factoryOwner != null?factoryOwner.d():EmptyExtras.INSTANCE;
      }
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
      case 5: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         return owner.f();
      }
      case 6: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         k_2 factoryOwner = null;
         if(owner instanceof k_2) {
            factoryOwner = (k_2)owner;
         }

         return factoryOwner != null?factoryOwner.d():EmptyExtras.INSTANCE;
      }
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
      case 9: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         return owner.f();
      }
      case 10: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         k_2 factoryOwner = null;
         if(owner instanceof k_2) {
            factoryOwner = (k_2)owner;
         }

         return factoryOwner != null?factoryOwner.d():EmptyExtras.INSTANCE;
      }
      case 11: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         return owner.f();
      }
      case 12: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         k_2 factoryOwner = null;
         if(owner instanceof k_2) {
            factoryOwner = (k_2)owner;
         }

         return factoryOwner != null?factoryOwner.d():EmptyExtras.INSTANCE;
      }
      case 13: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         return owner.f();
      }
      case 14: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         k_2 factoryOwner = null;
         if(owner instanceof k_2) {
            factoryOwner = (k_2)owner;
         }

         return factoryOwner != null?factoryOwner.d():EmptyExtras.INSTANCE;
      }
      case 15: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         return owner.f();
      }
      case 16: {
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
      case 19: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         return owner.f();
      }
      case 20: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         k_2 factoryOwner = null;
         if(owner instanceof k_2) {
            factoryOwner = (k_2)owner;
         }

         return factoryOwner != null?factoryOwner.d():EmptyExtras.INSTANCE;
      }
      case 21: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         return owner.f();
      }
      case 22: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         k_2 factoryOwner = null;
         if(owner instanceof k_2) {
            factoryOwner = (k_2)owner;
         }

         return factoryOwner != null?factoryOwner.d():EmptyExtras.INSTANCE;
      }
      case 23: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         return owner.f();
      }
      case 24: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         k_2 factoryOwner = null;
         if(owner instanceof k_2) {
            factoryOwner = (k_2)owner;
         }

         return factoryOwner != null?factoryOwner.d():EmptyExtras.INSTANCE;
      }
      case 25: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         return owner.f();
      }
      case 26: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         k_2 factoryOwner = null;
         if(owner instanceof k_2) {
            factoryOwner = (k_2)owner;
         }

         return factoryOwner != null?factoryOwner.d():EmptyExtras.INSTANCE;
      }
      case 27: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         return owner.f();
      }
      default: {
         n0_2 owner = (n0_2)((Lazy)this.source).getValue();
         k_2 factoryOwner = null;
         if(owner instanceof k_2) {
            factoryOwner = (k_2)owner;
         }

         return factoryOwner != null?factoryOwner.d():EmptyExtras.INSTANCE;
      }
      }
   }
}
