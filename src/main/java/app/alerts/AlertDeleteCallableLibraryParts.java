package app.alerts;

// AlertDeleteCallable's R8-merged library branch (kinds above 4: a crash-reporting SDK's fatal
// event), moved out of it: no caller of the app uses those kinds. Kept out of the build.

import android.os.Bundle;

final class AlertDeleteCallableLibraryParts {
   Object call(Object owner, long timestamp) {
      switch (0) {
         default: {
            Bundle bundle = new Bundle();
            bundle.putInt("fatal", 1);
            bundle.putLong("timestamp", timestamp);
            ((z5.k_2)owner).k.h(bundle);
            return null;
         }
      }
   }
}
