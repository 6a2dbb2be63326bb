/*
 * Holds one text-appearance style resource ID as a static constant.
 */
package unnamed;

import com.torritor.flaaash.R;


public final class TextResources {
    public static final int textResId=R.style.TextAppearance_W_Body;
}
