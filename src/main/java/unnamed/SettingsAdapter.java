/*
 * Binds SettingItem rows into setting-list view holders and reports user actions to two callbacks
 * given to the constructor: one for a tap on the row and one for a switch toggle, each receiving
 * the item's id. onCreateViewHolder inflates the row layout and looks up its child views once;
 * onBindViewHolder then rewrites every visible property and listener for the item, since a
 * recycled holder still carries the previous item's values. The divider is drawn full width or
 * inset depending on the item.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torritor.flaaash.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsAdapter extends ItemViewBinder<SettingItem, SettingsAdapter.SettingViewHolder> {

    /**
     * Called with the item's id when the row itself is tapped.
     */
    private final Function1<SettingKey, Unit> onItemClickListener;

    /**
     * Called with the item's id and the new checked state when the user flips the switch.
     */
    private final Function2<SettingKey, Boolean, Unit> onItemSwitchChangeListener;

    public SettingsAdapter(Function1<? super SettingKey, Unit> onSettingItemClickListener, Function2<? super SettingKey, ? super Boolean, Unit> onSettingItemSwitchChangeListener) {
        super();
        Intrinsics.checkNotNullParameter(onSettingItemClickListener, "onSettingItemClickListener");
        Intrinsics.checkNotNullParameter(onSettingItemSwitchChangeListener, "onSettingItemSwitchChangeListener");
        // The casts drop the wildcard bounds so the callbacks can be stored with exact types;
        // generics are erased, so no check happens at runtime.
        this.onItemClickListener = (Function1<SettingKey, Unit>) onSettingItemClickListener;
        this.onItemSwitchChangeListener = (Function2<SettingKey, Boolean, Unit>) onSettingItemSwitchChangeListener;
    }

    /**
     * Static helper that the row click lambda calls to pass the bound item's id to the click
     * callback.
     */
    private static final void handleItemClick(SettingsAdapter this$0, SettingItem $item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        this$0.onItemClickListener.invoke($item.getId());
    }

    /**
     * Static helper that the switch lambda calls; the clicked view is ignored and only the id and
     * checked state are passed on.
     */
    private static final void handleSwitchChange(SettingsAdapter this$0, SettingItem $item, CompoundButton view, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        this$0.onItemSwitchChangeListener.invoke($item.getId(), Boolean.valueOf(isChecked));
    }

    @Override
    public void onBindViewHolder(SettingViewHolder viewHolder, SettingItem settingItem) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(settingItem, "item");
        Context context = viewHolder.itemView.getContext();
        // A new listener is set on every bind so a recycled row reports the item it now shows, not
        // the one it showed before.
        viewHolder.itemView.setOnClickListener(view -> handleItemClick(SettingsAdapter.this, settingItem, view));
        viewHolder.getTitleView().setText(settingItem.getTitle());
        // A title colour of 0 counts as unset and falls back to the textColor resource; the else
        // branch also clears a custom colour left on a recycled row, so an item cannot ask for the
        // fully transparent colour 0.
        if (settingItem.getTitleColor() != 0) {
            viewHolder.getTitleView().setTextColor(settingItem.getTitleColor());
        } else {
            viewHolder.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.textColor));
        }
        // GONE rather than INVISIBLE, so a hidden arrow or switch frees its space for the
        // right-hand text and image.
        viewHolder.getArrowView().setVisibility(settingItem.isArrowVisible() ? View.VISIBLE : View.GONE);
        viewHolder.getRightTextView().setText(settingItem.getRightText());
        viewHolder.getRightImageView().setImageResource(settingItem.getRightImageRes());
        viewHolder.getSwitchView().setVisibility(settingItem.hasSwitch() ? View.VISIBLE : View.GONE);
        // The old listener is removed before setChecked, so restoring the item's state does not
        // fire the callback for a change the user did not make, which could also be reported with
        // the previous item's id.
        viewHolder.getSwitchView().setOnCheckedChangeListener(null);
        viewHolder.getSwitchView().setChecked(settingItem.isChecked());
        // Attached only after the checked state is set, so from here on only real toggles reach
        // the callback.
        viewHolder.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> handleSwitchChange(this, settingItem, buttonView, isChecked));
        int dividerColor = ContextCompat.getColor(context, R.color.dividerColor);
        // Without a full-width divider, the line is inset 40dp from the start
        viewHolder.getDividerView().setBackground(settingItem.showDivider() ? new ColorDrawable(dividerColor) : new InsetDrawable(new ColorDrawable(dividerColor), (int) (40 * Resources.getSystem().getDisplayMetrics().density), 0, 0, 0));
    }

    @Override
    public SettingViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed so the row's layout parameters are resolved against it.
        View view = inflater.inflate(R.layout.view_setting_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026ting_item, parent, false)");
        return new SettingViewHolder(view);
    }

    /**
     * Looks up each child view once at construction so binding does not call findViewById again;
     * construction fails at once with a null-value exception if the layout lacks any of the six
     * ids.
     */
    public static final class SettingViewHolder extends RecyclerView.ViewHolder {
        private final ImageView arrowView;
        private final ImageView rightImageView;
        private final SwitchMaterial switchView;
        private final TextView rightTextView;
        private final TextView titleView;
        private final View dividerView;

        public SettingViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View findViewById = view.findViewById(R.id.text_title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.text_title)");
            this.titleView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.img_arrow_right);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.img_arrow_right)");
            this.arrowView = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.text_right);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.text_right)");
            this.rightTextView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.img_right);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.img_right)");
            this.rightImageView = (ImageView) findViewById4;
            View findViewById5 = view.findViewById(R.id.switch_right);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.switch_right)");
            this.switchView = (SwitchMaterial) findViewById5;
            View findViewById6 = view.findViewById(R.id.view_divider);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.view_divider)");
            this.dividerView = findViewById6;
        }

        public final ImageView getArrowView() {
            return this.arrowView;
        }

        public final ImageView getRightImageView() {
            return this.rightImageView;
        }

        public final SwitchMaterial getSwitchView() {
            return this.switchView;
        }

        public final TextView getRightTextView() {
            return this.rightTextView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final View getDividerView() {
            return this.dividerView;
        }

    }

}
