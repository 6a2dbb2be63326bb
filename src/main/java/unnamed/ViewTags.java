/*
 * Exposes the tag ID under which ViewItemBinder stores each view's holder.
 */
package unnamed;

import com.torritor.flaaash.R;


public final class ViewTags {
    public static final int tagKey=R.id.tagViewHolder;
}
