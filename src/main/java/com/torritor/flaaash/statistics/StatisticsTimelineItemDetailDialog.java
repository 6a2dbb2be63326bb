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

import unnamed.ArgsLazy;
import unnamed.BaseBottomDialogFragment;
import unnamed.BindingOptions;
import unnamed.CollectionsKt;
import unnamed.Intrinsics;
import unnamed.ItemAdapter;
import unnamed.KProperty;
import unnamed.PropertyDelegate;
import unnamed.PropertyReference1Impl;
import unnamed.RecordDataItemBinder;
import unnamed.Reflection;
import unnamed.StatisticsTimelineItemDetailDialogArgs;
import unnamed.ViewBindingDelegates;
import unnamed.ViewBindingMode;

/**
 * Bottom dialog listing the records passed in its arguments, under a year-month heading. The list
 * is read-only.
 */
public final class StatisticsTimelineItemDetailDialog extends BaseBottomDialogFragment {

    public static final int SPAN_COUNT = 8;

    // views
    private final PropertyDelegate bindingDelegate = ViewBindingDelegates.viewBinding(this, ViewStatisticsItemDetailDialogBinding.class, ViewBindingMode.BIND, BindingOptions.defaultOptions());
    private ViewStatisticsItemDetailDialogBinding getBinding() {
        return (ViewStatisticsItemDetailDialogBinding) bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    // arguments
    private final ArgsLazy args = new ArgsLazy<>(Reflection.getOrCreateKotlinClass(StatisticsTimelineItemDetailDialogArgs.class), new RequireArgumentsProducer(this));
    /**
     * Arguments are read lazily on first use; a fragment without arguments throws
     * IllegalStateException.
     */
    private StatisticsTimelineItemDetailDialogArgs getArgs() {
        return (StatisticsTimelineItemDetailDialogArgs) args.getValue();
    }

    /**
     * Four-digit year, a dot, then a two-digit month, so month three prints as 03.
     */
    private final DateTimeFormatter monthFormatter = DateTimeFormatter.ofPattern("yyyy.MM");
    private final ArrayList<Object> recordItems = new ArrayList<>();
    private final ItemAdapter recordAdapter = new ItemAdapter(null, 0, null, 7, null);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().imageView.setOnClickListener(//关闭按钮
                (v) -> onCloseClicked(StatisticsTimelineItemDetailDialog.this, v));
        getBinding().textView.setText(monthFormatter.format(getArgs().getYearMonth()));//展示时间戳的方法
        // All three callbacks ignore the record or answer false, so rows trigger no action here.
        recordAdapter.register(RecordItemData.class, new RecordDataItemBinder(RecordDataSelectIgnorer.INSTANCE, RecordDataFalsePredicate.INSTANCE, RecordDataChangeIgnorer.INSTANCE));
        getBinding().recyclerView.setAdapter(recordAdapter);
        // Runs after the adapter is attached, so the first notify reaches the list.
        refreshRecords();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, 2131952316);
    }

    @Override
    public void onDestroyView() {
        // The adapter is a field and outlives the view; detaching it before super lets the old
        // list go.
        getBinding().recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_statistics_item_detail_dialog, container, false);
    }

    static final KProperty<Object>[] propertyDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(StatisticsTimelineItemDetailDialog.class, "binding", "getBinding()Lcom/torritor/flaaash/databinding/ViewStatisticsItemDetailDialogBinding;", 0))};

    /**
     * Appends the argument records to recordItems and gives that same list to the adapter.
     */
    private final void refreshRecords() {
        CollectionsKt.addAll(recordItems, getArgs().getRecords());//获取对应的record(数据) 添加到items集合里
        recordAdapter.setItems(recordItems);//设置items数据
        recordAdapter.notifyDataSetChanged();//通过notify来激活recycler更新
    }

    private static final void onCloseClicked(StatisticsTimelineItemDetailDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }
}
