/*
 * Binds TaskDetailActivity's two annotated views and clears them on unbind. A missing id or a
 * wrong view class makes the lookup throw, and a second unbind throws IllegalStateException.
 */
package com.box.chuanqi.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.box.chuanqi.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
    private TaskDetailActivity target;

    @UiThread
    public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
        this.target = target;

        target.ivAdvertise = Utils.findRequiredViewAsType(source, R.id.iv_advertise, "field 'ivAdvertise'", ImageView.class);
        target.rl_game = Utils.findRequiredViewAsType(source, R.id.rl_game, "field 'rl_game'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAdvertise = null;
        target.rl_game = null;
    }
}
