/*
 * Connects DeductionRecordActivity to its layout. The constructor looks up the list, the refresh
 * layout and the tabs and stores them in the activity's fields, then attaches click listeners to
 * the two help views that forward to onViewClicked. unbind undoes all of this and may be called
 * only once; it clears the fields and removes the listeners.
 */
package com.box.chuanqi.activity.function.dedution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.box.chuanqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeductionRecordActivity_ViewBinding implements Unbinder {
    private DeductionRecordActivity target;

    private View ivIngameView;
    private View textMangerView;

    @UiThread
    public DeductionRecordActivity_ViewBinding(DeductionRecordActivity target) {
        // With no explicit root, views are searched under the window's decor view, so the
        // activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeductionRecordActivity_ViewBinding(final DeductionRecordActivity target, View source) {
        this.target = target;

        View view;
        // The activity's fields are assigned directly, which is why they are not private there; a
        // missing view or a view of the wrong type throws rather than leaving null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_ingame, "method 'onViewClicked'");
        ivIngameView = view;
        // The debouncing listener ignores a click that arrives again before it re-enables itself
        // on a later main-thread pass, so a fast double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_manger, "method 'onViewClicked'");
        textMangerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeductionRecordActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.tabLayout = null;

        // Listeners are removed so these views no longer reach the activity through their
        // callbacks.
        ivIngameView.setOnClickListener(null);
        ivIngameView = null;
        textMangerView.setOnClickListener(null);
        textMangerView = null;
    }
}
