/*
 * Shows one month's records in a bottom dialog. The month and the records come from navigation
 * arguments, which NavArgsLazy parses from the Bundle supplied by RequireArgumentsProducer on
 * first access. The header shows the month, and the records fill a RecyclerView through a
 * RecordItemBinder that is given the shared no-op callbacks and the always-false predicate.
 */
package com.torritor.flaaash.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.flaaash.R;
import com.torritor.flaaash.book.view.RecordItemData;
import com.torritor.flaaash.databinding.ViewStatisticsItemDetailDialogBinding;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import androidx.navigation.NavArgsLazy;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import com.drakeet.multitype.MultiTypeAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import unnamed.BaseBottomDialogFragment;
import unnamed.RecordItemBinder;
import unnamed.StatisticsTimelineItemDetailDialogArgs;

public final class StatisticsTimelineItemDetailDialog extends BaseBottomDialogFragment {

    public static final int SPAN_COUNT = 8;

    // views
    private final ViewBindingProperty bindingDelegate = FragmentViewBindings.viewBinding(this, ViewStatisticsItemDetailDialogBinding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());
    private ViewStatisticsItemDetailDialogBinding getBinding() {
        return (ViewStatisticsItemDetailDialogBinding) bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    // arguments
    private final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(StatisticsTimelineItemDetailDialogArgs.class), new RequireArgumentsProducer(this));
    /**
     * The first call parses the arguments Bundle; if the fragment has no arguments,
     * RequireArgumentsProducer throws IllegalStateException here.
     */
    private StatisticsTimelineItemDetailDialogArgs getArgs() {
        return (StatisticsTimelineItemDetailDialogArgs) args.getValue();
    }

    /**
     * Four-digit year, a dot, then a two-digit zero-padded month; the value being formatted must
     * supply both fields, or format throws.
     */
    private final DateTimeFormatter monthFormatter = DateTimeFormatter.ofPattern("yyyy.MM");
    /**
     * Receives the records from the args and serves as the adapter's item list.
     */
    private final ArrayList<Object> recordItems = new ArrayList<>();
    private final MultiTypeAdapter recordAdapter = new MultiTypeAdapter();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().imageView.setOnClickListener(//关闭按钮
                (v) -> onCloseClicked(StatisticsTimelineItemDetailDialog.this, v));
        getBinding().textView.setText(monthFormatter.format(getArgs().getYearMonth()));//展示时间戳的方法
        // Only RecordItemData rows are registered, so the args' records must be of that type to be
        // shown.
        recordAdapter.register(RecordItemData.class, new RecordItemBinder(RecordDataSelectIgnorer.INSTANCE, RecordDataFalsePredicate.INSTANCE, RecordDataChangeIgnorer.INSTANCE));
        getBinding().recyclerView.setAdapter(recordAdapter);
        // Runs after the adapter is attached, so the filled list is shown directly.
        refreshRecords();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog is built, so the no-title style and theme apply to
        // it.
        setStyle(STYLE_NO_TITLE, R.style.Theme_W_Dialog);
    }

    @Override
    public void onDestroyView() {
        // The adapter is a field and outlives the view, so it is detached before the view is
        // destroyed.
        getBinding().recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_statistics_item_detail_dialog, container, false);
    }

    static final KProperty<Object>[] propertyDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(StatisticsTimelineItemDetailDialog.class, "binding", "getBinding()Lcom/torritor/flaaash/databinding/ViewStatisticsItemDetailDialogBinding;", 0))};

    /**
     * Appends every record from the navigation args to recordItems, then points the adapter at
     * that list.
     */
    private final void refreshRecords() {
        CollectionsKt.addAll(recordItems, getArgs().getRecords());//获取对应的record(数据) 添加到items集合里
        recordAdapter.setItems(recordItems);//设置items数据
        recordAdapter.notifyDataSetChanged();//通过notify来激活recycler更新
    }

    /**
     * Close button handler: dismisses without any other side effect.
     */
    private static final void onCloseClicked(StatisticsTimelineItemDetailDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }
}
