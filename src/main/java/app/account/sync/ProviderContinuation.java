package app.account.sync;

/**
 * Holds the state of a suspended provider call, and resumes it by calling a again.
 */
public final class ProviderContinuation extends C7.c_2 {
   public Object result;
   public final G1.t_2 provider;
   public int label;

   public ProviderContinuation(G1.t_2 provider, A7.d_2 completion) {
      super(completion);
      this.provider = provider;
   }

   @Override
   public final Object q(Object result) {
      this.result = result;
      // The sign bit marks that the suspended call is being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.provider.a(null, this);
   }
}
