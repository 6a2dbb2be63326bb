/*
 * Lets the user pick one of three display languages from a single-choice dialog and then restarts
 * the app in the chosen locale. showLanguageDialog maps the current locale from LocaleHelper to an
 * index and keeps it in a shared IntRef, and each tap updates that ref through setPendingIndex.
 * Only the positive button calls confirmLanguage, which turns the stored index into a Locale and
 * passes it to restartWithLocale. Cancelling leaves the locale unchanged. getLanguageName uses the
 * same index order to produce a label.
 */
package unnamed;

import com.torritor.flaaash.R;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.torritor.flaaash.MainActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LanguageSelector {
    public static final LanguageSelector INSTANCE = new LanguageSelector();
    /**
     * Order matters: indexes 0, 1 and 2 must match the cases in confirmLanguage and the checks in
     * getLanguageName and showLanguageDialog.
     */
    private static final String[] LANGUAGE_NAMES = {"简体中文", "繁體中文", "English"};
    public static final int $stable;

    static {
        $stable = 8;
    }

    private LanguageSelector() {
    }

    private static final void setPendingIndex(Ref.IntRef newCheckId, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(newCheckId, "$newCheckId");
        newCheckId.element = which;
    }

    private static final void confirmLanguage(Ref.IntRef newCheckId, Context context, DialogInterface dialog, int i) {
        Locale locale;
        Intrinsics.checkNotNullParameter(newCheckId, "$newCheckId");
        Intrinsics.checkNotNullParameter(context, "$context");
        // Any index other than 0 or 1 falls through to English, for example the default 2 when the
        // locale was neither Chinese variant.
        switch (newCheckId.element) {
            case 0:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 1:
                locale = Locale.TRADITIONAL_CHINESE;
                break;
            default:
                locale = Locale.ENGLISH;
                break;
        }
        LanguageSelector selector = INSTANCE;
        Intrinsics.checkNotNullExpressionValue(locale, "locale");
        selector.restartWithLocale(context, locale);
    }

    // Stores the locale and relaunches MainActivity in a fresh task (NEW_TASK | CLEAR_TASK)
    private final void restartWithLocale(Context context, Locale locale) {
        LocaleHelper.INSTANCE.applyLocale(context, locale);
        context.startActivity(new Intent(context, MainActivity.class)
                .addFlags(268468224));
    }

    public final String getLanguageName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Locale locale = LocaleHelper.INSTANCE.getCurrentLocale(context);
        // Any locale outside the three listed, such as French, also yields the English label at
        // index 2.
        return Intrinsics.areEqual(locale, Locale.SIMPLIFIED_CHINESE) ? LANGUAGE_NAMES[0]
                : Intrinsics.areEqual(locale, Locale.TRADITIONAL_CHINESE) ? LANGUAGE_NAMES[1] :
                Intrinsics.areEqual(locale, Locale.ENGLISH) ? LANGUAGE_NAMES[2] : LANGUAGE_NAMES[2];
    }

    public final void showLanguageDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Locale locale = LocaleHelper.INSTANCE.getCurrentLocale(context);
        boolean isSimplified = Intrinsics.areEqual(locale, Locale.SIMPLIFIED_CHINESE);
        // Starts at 2, so English is preselected whenever neither Chinese check matches.
        int selected = 2;
        if (isSimplified) {
            selected = 0;
        } else if (Intrinsics.areEqual(locale, Locale.TRADITIONAL_CHINESE)) {
            selected = 1;
        } else {
            Intrinsics.areEqual(locale, Locale.ENGLISH);
        }
        // The IntRef lets both lambdas share one mutable index. It starts at the preselected
        // value, so pressing OK without tapping an item applies the current language again and
        // still restarts the app.
        Ref.IntRef holder = new Ref.IntRef();
        holder.element = selected;
        new MaterialAlertDialogBuilder(context, R.style.AppDialog_Language)
                .setTitle(R.string.switch_language)
                .setSingleChoiceItems(LANGUAGE_NAMES, selected, (dialog, which) -> setPendingIndex(holder, dialog, which))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> confirmLanguage(holder, context, dialog, which))
                .show();
    }
}
