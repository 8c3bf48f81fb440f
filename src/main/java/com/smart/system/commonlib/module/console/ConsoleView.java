/*
 * A collapsible log panel. Each string passed to addLine, or each list passed to setData, goes
 * into MyAdapter, which shows one white TextView row per line through ViewHolder in the
 * RecyclerView bound to binding.p. After every update the list scrolls to its last row. Clicking
 * binding.o hides or shows that list and swaps the label text set on binding.o. The binding and
 * adapter are created once in the constructor, and every public method relies on them.
 */
package com.smart.system.commonlib.module.console;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.DensityUtils;
import com.smart.system.commonlib.databinding.CommonlibConsoleViewBinding;
import com.smart.system.commonlib.util.DrawableCreater;

import java.util.List;

public class ConsoleView extends FrameLayout implements View.OnClickListener {
    private MyAdapter adapter;
    private CommonlibConsoleViewBinding binding;

    public ConsoleView(@NonNull Context context) {
        // Delegates to the two-argument constructor, so views built in code and views inflated
        // from XML get the same setup.
        this(context, null);
    }

    public ConsoleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The binding is inflated with this view as parent before initViews runs, because
        // initViews reads the binding's members.
        binding = CommonlibConsoleViewBinding.b(LayoutInflater.from(context), this);
        initViews(context);
    }

    private void initViews(@NonNull Context context) {
        // Gives binding.o a 4dp rounded background with a 2dp blue outline, sized through
        // DensityUtils so the stroke scales with screen density.
        DrawableCreater.create(context)
                .setCornerRadiusDp(4)
                .setSolidColor(0)
                .setStrokeWidth(DensityUtils.dp2px(context, 2))
                .setStrokeColor(Color.BLUE)
                .applyTo(binding.o);
        binding.o.setText("收起");
        binding.o.setOnClickListener(this);

        // The adapter is kept in a field so that addLine and setData can reach it later. The
        // layout manager is vertical and not reversed, so the newest line is at the bottom.
        binding.p.setAdapter(adapter = new MyAdapter());
        binding.p.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.p.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        DrawableCreater.create(context)
                .setSolidColor(0x7E000000)
                .setStrokeWidth(DensityUtils.dp2px(context, 2))
                .setStrokeColor(Color.RED)
                .applyTo(binding.p);
    }

    public void addLine(String string) {
        adapter.addItem(string);
        // Scrolling to getItemCount() - 1 keeps the newest line in view. If the string was empty,
        // addItem drops it and this just scrolls to the existing last row again.
        binding.p.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void onClick(View v) {
        // The toggle is decided from the list's current visibility. GONE also removes the list's
        // space from the layout.
        if (binding.p.getVisibility() == VISIBLE) {
            binding.p.setVisibility(GONE);
            binding.o.setText("展开");
        } else {
            binding.p.setVisibility(VISIBLE);
            binding.o.setText("收起");
        }
    }

    public void setData(List<String> data) {
        adapter.setData(data);
        // A null or empty list is ignored by the adapter, so the old rows stay and the scroll only
        // re-targets their last row.
        binding.p.scrollToPosition(adapter.getItemCount() - 1);
    }
}
