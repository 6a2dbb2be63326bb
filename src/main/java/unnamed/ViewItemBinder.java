/*
 * An adapter delegate for a multitype RecyclerView list that builds each row from a single custom
 * View. Creation runs through onCreateViewHolder, createItemView and then the subclass's
 * createView, and the view is wrapped in a BoundViewHolder. Binding runs through onBindViewHolder,
 * bindItem and then the subclass's bindView.
 */
package unnamed;

import com.torritor.flaaash.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewDelegate;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewItemBinder<T,V extends View> extends ItemViewDelegate<T, ViewItemBinder.BoundViewHolder<V>> {

    public static final class BoundViewHolder<V extends View> extends RecyclerView.ViewHolder {
        private final V view;

        public BoundViewHolder(V view) {
            super(view);
            Intrinsics.checkNotNullParameter(view,"view");
            this.view=view;
        }

        public final V getView() {
            return this.view;
        }
    }
    public abstract V createView(Context context);

    /**
     * The view is tagged with its holder under tagViewHolder before bindView runs, so code that
     * holds only the view can find its holder. An override that skips this loses the tag.
     */
    public void bindItem(BoundViewHolder<V> holder,V view,T item) {
        Intrinsics.checkNotNullParameter(holder,"holder");
        Intrinsics.checkNotNullParameter(view,"view");
        view.setTag(R.id.tagViewHolder,holder);
        this.bindView(view,item);
    }

    public abstract void bindView(V view, T item);

    /**
     * The parent is not used here. createView gets only the context, so setting layout params is
     * left to the subclass.
     */
    public V createItemView(Context context,ViewGroup parent) {
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(parent,"parent");
        return this.createView(context);
    }

    @Override
    public void onBindViewHolder(BoundViewHolder<V> holder,T item) {
        Intrinsics.checkNotNullParameter(holder,"holder");
        this.bindItem(holder,holder.getView(),item);
    }

    @Override
    public BoundViewHolder<V> onCreateViewHolder(Context context,ViewGroup parent) {
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(parent,"parent");
        return new BoundViewHolder<>(this.createItemView(context,parent));
    }
}
