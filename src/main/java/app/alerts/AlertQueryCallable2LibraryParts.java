package app.alerts;

// AlertQueryCallable2's R8-merged library branches (kinds 9, 10 and above: the analytics SDK's
// app-instance-id and consent reads), moved out of it: no caller of the app uses those kinds.
// Kept out of the build.

import g4.q0_2;
import g4.u1_2;
import g4.x0_2;
import g4.y0;
import g4.y1_2;

final class AlertQueryCallable2LibraryParts {
   Object call(Object owner, Object arg) {
      switch (0) {
         case 9: {
            q0_2 service = (q0_2)owner;
            service.d.e0();
            return new g4.g(service.d.g(((y1_2)arg).n));
         }
         case 10: {
            q0_2 service = (q0_2)owner;
            service.d.e0();
            g4.i_2 storage = service.d.p;
            u1_2.v(storage);
            return storage.v0((String)arg);
         }
         // Every kind above 10 lands here.
         default: {
            y1_2 appInfo = (y1_2)arg;
            String appId = appInfo.n;
            N3.y_2.i(appId);
            u1_2 manager = (u1_2)owner;
            y0 consent = manager.J(appId);
            x0_2 analyticsStorage = x0_2.ANALYTICS_STORAGE;
            String instanceId;
            // Both the consent stored for appId and the one built from 100 and appInfo.I must
            // grant ANALYTICS_STORAGE. The second check is skipped when the first fails, and the
            // call then logs and returns null.
            if(consent.i(analyticsStorage) && y0.c(100, appInfo.I).i(analyticsStorage)) {
               instanceId = manager.i(appInfo).g();
            } else {
               manager.c().A.c("Analytics storage consent denied. Returning null app instance id");
               instanceId = null;
            }

            return instanceId;
         }
      }
   }
}
