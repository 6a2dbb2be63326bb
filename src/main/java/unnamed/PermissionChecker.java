/*
 * Checks a permission in two stages: the framework permission check first, then, when the
 * permission maps to an app op, an app-op check for a package. checkSelfPermission fills in the
 * caller's own pid, uid and package name.
 */
package unnamed;

import android.content.Context;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.util.ObjectsCompat;

public final class PermissionChecker {

    public static int checkSelfPermission(Context context, String permission) {
        return checkPermissionStatus(context, permission, android.os.Process.myPid(),
                android.os.Process.myUid(), context.getPackageName());
    }

    // Returns 0 when granted, -1 when denied and -2 when denied by the app op.
    public static int checkPermissionStatus(Context context, String permission,
                                            int pid, int uid, String packageName) {
        final int permissionStatus = context.checkPermission(permission, pid, uid);
        // A framework denial ends the check before any app op is consulted.
        if (permissionStatus == -1) {
            return -1;
        }

        final String op = AppOpsManagerCompat.permissionToOp(permission);
        // A permission with no app op is granted on the framework check alone.
        if (op == null) {
            return 0;
        }

        if (packageName == null) {
            // With no package given, the first package registered for the uid is used; a uid with
            // no packages counts as denied.
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            if (packages == null || packages.length <= 0) {
                return -1;
            }
            packageName = packages[0];
        }

        final int proxyUid = android.os.Process.myUid();
        final String proxyPackageName = context.getPackageName();
        final int appOpsResult;
        // Checking the calling app itself uses checkOrNoteProxyOp; any other uid or package goes
        // through the no-throw proxy variant.
        if (proxyUid == uid && ObjectsCompat.equals(proxyPackageName, packageName)) {
            appOpsResult = AppOpsManagerCompat.checkOrNoteProxyOp(context, uid, op, packageName);
        } else {
            appOpsResult = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
        }
        // Only mode 0, MODE_ALLOWED, counts as granted; every other app-op mode maps to -2.
        return appOpsResult != 0 ? -2 : 0;
    }
}
