/*
 * Builds and shows a contact dialog whose entries depend on the locale and on whether QqGroupInfo
 * holds a group key or number. showAuthorDialog picks one of three item arrays and pairs it with a
 * click handler that maps the tapped index to a link, an email or joinGroup. Each array's order
 * and its handler's index checks must therefore change together. joinGroup first tries to open the
 * group through an intent built from the key, and falls back to copying the group number to the
 * clipboard with a toast.
 */
package unnamed;

import com.torritor.flaaash.R;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorContactDialog {
    /**
     * Single shared instance; the constructor is private, and onFullOptionClick reaches joinGroup
     * through it.
     */
    public static final AuthorContactDialog INSTANCE = new AuthorContactDialog();

    private AuthorContactDialog() {
    }

    public final void showAuthorDialog(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(context, R.style.AppDialog_Contact);
        alertDialogBuilder.setTitle(Intrinsics.stringPlus(context.getString(R.string.contact_us), "👏👏👏"));
        // Non-Chinese locales get a single email entry, handled by onEmailOnlyClick at index 0.
        if (!LocaleHelper.INSTANCE.isChinese(context)) {
            alertDialogBuilder.setItems(new String[]{context.getString(R.string.email)}, new DialogInterface.OnClickListener() {
                public final void onClick(DialogInterface dialogInterface, int i) {
                    onEmailOnlyClick(context, dialogInterface, i);
                }
            });
        } else {
            QqGroupInfo qqGroupInfo = QqGroupInfo.INSTANCE;
            CharSequence groupKey = qqGroupInfo.getGroupKey();
            String groupNumber = qqGroupInfo.getGroupNumber();
            // The three-entry menu appears only when both the key and the number are null or
            // empty; either one alone is enough for the four-entry menu with the group first.
            if ((groupKey == null || groupKey.length() == 0) && (groupNumber == null || groupNumber.length() == 0)) {
                alertDialogBuilder.setItems(new String[]{context.getString(R.string.weibo), context.getString(R.string.zhihu), context.getString(R.string.email)}, new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        onSimpleOptionClick(context, dialogInterface, i);
                    }
                });
            } else {
                String[] options = new String[4];
                StringBuilder sb = new StringBuilder();
                // Without a group number only the label is shown, otherwise "label:number"
                if (groupNumber == null || groupNumber.length() == 0) {
                    groupNumber = context.getString(R.string.qq_group);
                } else {
                    sb.append(context.getString(R.string.qq_group));
                    sb.append(":");
                }
                // In the no-number branch groupNumber now holds the label and the builder is
                // empty, so the result is the bare label; with number 12345 the builder already
                // holds the label and colon, giving label:12345.
                String groupLabel = sb.append(groupNumber).toString();
                Intrinsics.checkNotNullExpressionValue(groupLabel, "StringBuilder().apply(builderAction).toString()");
                options[0] = groupLabel;
                String weiboLabel = context.getString(R.string.weibo);
                Intrinsics.checkNotNullExpressionValue(weiboLabel, "context.getString(R.string.weibo)");
                options[1] = weiboLabel;
                String zhihuLabel = context.getString(R.string.zhihu);
                Intrinsics.checkNotNullExpressionValue(zhihuLabel, "context.getString(R.string.zhihu)");
                options[2] = zhihuLabel;
                String emailLabel = context.getString(R.string.email);
                Intrinsics.checkNotNullExpressionValue(emailLabel, "context.getString(R.string.email)");
                options[3] = emailLabel;
                // Indexes 0 to 3 in onFullOptionClick follow this array's order: group, weibo,
                // zhihu, email.
                alertDialogBuilder.setItems(options, new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        onFullOptionClick(context, dialogInterface, i);
                    }
                });
            }
        }
        alertDialogBuilder.show();
    }

    /**
     * Handles the three-entry menu: 0 weibo, 1 zhihu, 2 email; any other index does nothing.
     */
    private static final void onSimpleOptionClick(Context context, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(context, "$context");
        if (i == 0) {
            AppLinks.openUrl(context, "https://weibo.com/sample_user");
        } else if (i == 1) {
            AppLinks.openUrl(context, "https://www.zhihu.com/people/sample-user/");
        } else if (i == 2) {
            AppLinks.sendEmail(context, "contact@mail.example");
        }
    }

    private static final void onEmailOnlyClick(Context context, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(context, "$context");
        if (i == 0) {
            AppLinks.sendEmail(context, "contact@mail.example");
        }
    }

    private static final void onFullOptionClick(Context context, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(context, "$context");
        if (i == 0) {
            INSTANCE.joinGroup(context);
        } else if (i == 1) {
            AppLinks.openUrl(context, "https://weibo.com/sample_user");
        } else if (i == 2) {
            AppLinks.openUrl(context, "https://www.zhihu.com/people/sample-user/");
        } else if (i == 3) {
            AppLinks.sendEmail(context, "contact@mail.example");
        }
    }

    /**
     * When the intent cannot be used, the group number is copied instead, so a group with only a
     * number still gives the user something to act on.
     */
    private final void joinGroup(Context context) {
        if (!openQqGroupIntent(context)) {
            copyGroupKey(context);
        }
    }

    private final boolean openQqGroupIntent(Context context) {
        CharSequence groupKey = QqGroupInfo.INSTANCE.getGroupKey();
        // Without a key no URI can be built, so this reports failure and lets joinGroup fall back
        // to copying.
        if (groupKey == null || groupKey.length() == 0) {
            return false;
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse(Intrinsics.stringPlus("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D", groupKey)));
        // startActivity throws when no installed activity handles the URI; the exception is caught
        // and turned into a false result.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private final void copyGroupKey(Context context) {
        String groupNumber = QqGroupInfo.INSTANCE.getGroupNumber();
        // A null number ends here with no toast, while an empty number is still copied and
        // announced.
        if (groupNumber == null) {
            return;
        }
        ClipboardManager clipboardManager = ContextCompat.getSystemService(context, ClipboardManager.class);
        ClipData clipData = ClipData.newPlainText("qq_group", groupNumber);
        // Without a clipboard service the copy is skipped; the toast below is shown either way.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
        }
        Toast.makeText(context, context.getString(R.string.qq_group_copied, groupNumber), Toast.LENGTH_SHORT).show();
    }
}
