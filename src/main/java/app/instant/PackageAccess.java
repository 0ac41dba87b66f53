/*
 * Wraps a context to answer package-manager queries and to assemble a set of component factories
 * into a new j object. The context field must be set before any method runs: buildComponents
 * checks it and throws IllegalStateException, while the query methods dereference it directly and
 * fail with NullPointerException.
 */
package app.instant;

import A3.d_2;
import A3.f_2;
import A3.g;

import B3.n_2;
import B3.q_2;

import C3.e_2;
import C3.l_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import v3.j;
import v3.m_2;

public final class PackageAccess {
    public Context context;

    public final j buildComponents() {
        Context context = this.context;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        // Later steps read back fields already stored on components (o, q, n and p), so these
        // assignments must keep their order.
        j components = new j();
        components.n = x3.a_2.a(m_2.a);
        e_2 contextFactory = new e_2(context, 3);
        components.o = contextFactory;
        e_2 wrappedFactory = new e_2(contextFactory, 2);
        components.p = x3.a_2.a(new l_2(contextFactory, wrappedFactory, 1));
        e_2 sourceFactory = components.o;
        components.q = new e_2(sourceFactory, 1);
        v7.a_2 secondaryProvider = x3.a_2.a(new e_2(sourceFactory, 0));
        e_2 primaryFactory = components.q;
        // This one sharedProvider is stored in r and handed to the combined factory and to all
        // three stages, so they all receive the same object.
        v7.a_2 sharedProvider = x3.a_2.a(new l_2(primaryFactory, secondaryProvider, 0));
        components.r = sharedProvider;
        f_2 plainFactory = new f_2(0);
        e_2 currentContextFactory = components.o;
        g combinedFactory = new g(currentContextFactory, sharedProvider, plainFactory, 0);
        v7.a_2 baseProvider = components.n;
        v7.a_2 wrappedProvider = components.p;
        d_2 firstStage = new d_2(baseProvider, wrappedProvider, combinedFactory, sharedProvider, sharedProvider);
        n_2 secondStage = new n_2(currentContextFactory, wrappedProvider, sharedProvider, combinedFactory, baseProvider,
                sharedProvider, sharedProvider);
        q_2 thirdStage = new q_2(baseProvider, sharedProvider, combinedFactory, sharedProvider);
        components.s = x3.a_2.a(new g(firstStage, secondStage, thirdStage, 1));
        return components;
    }

    public ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        // flags comes first here but second in PackageManager; an unknown package raises
        // NameNotFoundException to the caller.
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isInstantApp2() {
        String nameForUid;
        // A call from this same process is answered from the context alone, without a uid-to-name
        // lookup.
        if (Binder.getCallingUid() == Process.myUid()) {
            return AddressTokens.isInstantApp(this.context);
        }
        // For any other caller the uid is turned into a package name; getNameForUid returns null
        // for an unknown uid, and that case, like R3.b_2.d() returning false, answers false.
        if (R3.b_2.d() && (nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid())) != null) {
            return this.context.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }
}
