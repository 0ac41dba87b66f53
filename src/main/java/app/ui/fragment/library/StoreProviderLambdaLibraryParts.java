// The library members that R8 merged into StoreProviderLambda (a coroutine channel send, a Compose
// layout modifier): the app never calls them; they stay here, out of the build (README).
package app.ui.fragment.library;

import a.a_2;

final class StoreProviderLambdaLibraryParts {
    final int kind;
    final Object source;
    final Object target;

    StoreProviderLambdaLibraryParts(int kind, Object source, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    final Object b() {
        switch (this.kind) {
            case 4:
                Object message = this.target;
                ((V7.h_2) this.source).r(message);
                return w7.p_2.a;
            // Every kind other than 0 to 4 lands here, so an unexpected kind is not rejected.
            default:
                ((J7.w_2) this.source).n = a_2.s((y.K_2) this.target, z0.K_2.a);
                return w7.p_2.a;
        }
    }
}
