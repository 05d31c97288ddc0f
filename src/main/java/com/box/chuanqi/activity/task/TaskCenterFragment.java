/*
 * Fills the task center when first loaded. lazyLoad builds the two task lists, then getData asks
 * for the gold and progress summary and for both task lists, and each answer fills its own part.
 * Claiming a task's gold and signing in share one callback that shows the server message and, on
 * success, runs getData again, so all three parts reload. Failed requests are ignored and leave
 * the page as it was.
 */
package com.box.chuanqi.activity.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.base.LazyLoadFragment;
import com.box.chuanqi.activity.function.SnatchTreasure.SnatchTreasureMainActivity;
import com.box.chuanqi.activity.main.MainActivity;
import com.box.chuanqi.adapter.task.TaskAdapter;
import com.box.chuanqi.domain.ABCResult;
import com.box.chuanqi.domain.DailyTaskResult;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.domain.TaskStateResult;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.util.Util;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * 任务中心: gold, sign-in, and the daily and novice task lists with their claims.
 */
public class TaskCenterFragment extends LazyLoadFragment {

    /**
     * These views are not assigned in this class's code, yet getData's answer writes to them, so
     * they must be set before it returns.
     */
    TextView taskcenterTvQdFinish;
    ImageView taskcenterImgQdFinish;
    TextView taskcenterTvTaskFinish;
    ImageView taskcenterImgTaskFinish;
    TextView taskcenterTvNoviceFinish;
    ImageView taskcenterImgNoviceFinish;
    TextView taskcenterTvGoidnum;
    ImageView taskcenter_img_userlogo;
    Button userCenterBtn;
    RelativeLayout rl6;
    ImageView iv_bg;

    /**
     * Created in lazyLoad before getData, which hands them to the list callbacks.
     */
    private TaskAdapter dailyAdapter;
    private TaskAdapter newAdapter;

    @Override
    protected int setContentView() {
        return R.layout.fragment_task_center;
    }

    @Override
    protected void lazyLoad() {
        dailyAdapter = initList(R.id.rv_daily_task);
        newAdapter = initList(R.id.rv_new_task);
        getData();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    private TaskAdapter initList(int id) {
        RecyclerView rv = findViewById(id);
        final TaskAdapter adapter = new TaskAdapter(R.layout.item_task, new ArrayList<DailyTaskResult.CBean>());
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);
        // Child clicks, not row clicks, trigger a claim; the position is read from this adapter's
        // own data.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Only a task with st 2 can be claimed; a tap on any other state does nothing.
            if (adapter.getItem(position).getSt() == 2) {
                NetWork.getInstance().getTaskGold(adapter.getItem(position).getTid(), reloadOnSuccess());
            }
        });
        return adapter;
    }

    /**
     * The three requests run independently, so their answers can arrive in any order.
     */
    private void getData() {
        NetWork.getInstance().getTaskState(new OkHttpClientManager.ResultCallback<TaskStateResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(TaskStateResult response) {
                // An answer without c leaves the summary as it was.
                if (response == null || response.getC() == null) return;
                TaskStateResult.CBean c = response.getC();
                taskcenterTvGoidnum.setText("金币：" + c.getGold());
                showState(taskcenterTvQdFinish, taskcenterImgQdFinish, c.getSign() == 1 ? "已签到" : "未签到", c.getSign() == 1);
                // A count is done when it equals its total: 3/5 hides the done icon, 5/5 shows it,
                // and 0/0 counts as done too.
                showState(taskcenterTvTaskFinish, taskcenterImgTaskFinish, c.getDaily() + "/" + c.getDaily_total(), c.getDaily() == c.getDaily_total());
                showState(taskcenterTvNoviceFinish, taskcenterImgNoviceFinish, c.getNovice() + "/" + c.getNovice_total(), c.getNovice() == c.getNovice_total());
            }
        });
        NetWork.getInstance().getDailyTasks(tasksInto(dailyAdapter));
        NetWork.getInstance().getNewTasks(tasksInto(newAdapter));
    }

    /**
     * Sets the state text and shows the done icon only when finished is true.
     */
    private void showState(TextView text, ImageView done, String state, boolean finished) {
        text.setText(state);
        done.setVisibility(finished ? View.VISIBLE : View.GONE);
    }

    private OkHttpClientManager.ResultCallback<DailyTaskResult> tasksInto(final TaskAdapter adapter) {
        return new OkHttpClientManager.ResultCallback<DailyTaskResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(DailyTaskResult response) {
                // An answer without c leaves the list unchanged; otherwise c replaces the rows
                // whole.
                if (response != null && response.getC() != null) adapter.setNewData(response.getC());
            }
        };
    }

    /**
     * Shows the answer's message; a success changes gold and states, so everything is loaded again.
     */
    private OkHttpClientManager.ResultCallback<ABCResult> reloadOnSuccess() {
        return new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(ABCResult response) {
                Util.toast(mActivity, response.getB());
                if ("1".equals(response.getA())) getData();
            }
        };
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.taskcenter_img_userlogo:
            case R.id.btn_user_center:
                // Switches MainActivity's static pager to page 4, then closes the hosting
                // activity.
                MainActivity.mViewPager.setCurrentItem(4);
                mActivity.finish();
                break;
            case R.id.rl_6:
                Util.skip(mActivity, SnatchTreasureMainActivity.class);
                break;
            case R.id.taskcenter_rl_qd:
                NetWork.getInstance().signIn(reloadOnSuccess());
                break;
            case R.id.rl_5:
                Util.skip(mActivity, TaskRecordActivity.class);
                break;
            case R.id.taskcenter_try_task:
                Util.skip(mActivity, TaskTryActivity.class);
                break;
            case R.id.tv_refresh:
                // Refresh reloads all three parts without rebuilding the lists.
                getData();
                break;
            default:
                break;
        }
    }
}
