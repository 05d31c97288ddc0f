/*
 * Lists the user's trial-task records one page at a time and opens a record's detail when it is
 * tapped. Pages are requested by number, and each reply is appended to the list the adapter shows.
 * Each reply then sets the adapter's load-more state to end, complete or failed. A failed request
 * moves page back, so the next load-more asks for the same page again.
 */
package com.box.chuanqi.activity.task;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.adapter.task.TaskRecordAdapter;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.domain.TaskRecordResult;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 试玩记录
 */

public class TaskRecordActivity extends BaseActivity {

    private RecyclerView rvTaskRecord;
    private TaskRecordAdapter adapter;

    /**
     * This is the list handed to the adapter. Replies are appended here and item clicks index into
     * it, so it must not be replaced by another list.
     */
    private List<TaskRecordResult.CBean.LogInfoBean> data = new ArrayList<>();

    /**
     * The next page to request, starting at 1. It moves forward when a request is sent, not when
     * the response arrives, and back to a page whose request failed.
     */
    private int page = 1;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_task_record;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initView() {
        setToolBarColor(R.color.common_white);
        initTitle(R.id.navigation_title, R.id.tv_back, "试玩记录");
        rvTaskRecord = findViewById(R.id.rv_task_record);
        // Requests page 1 and leaves page at 2, before the adapter is created even though the
        // reply handlers use it.
        getData(page++);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new TaskRecordAdapter(R.layout.item_task_try, data);
        rvTaskRecord.setLayoutManager(manager);
        rvTaskRecord.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more asks for the current page and then moves page on. For example,
                // after page 1 has loaded this requests page 2, and page becomes 3.
                getData(TaskRecordActivity.this.page++);
            }
        }, rvTaskRecord);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, TaskDetailActivity.class);
                intent.putExtra("tid", data.get(position).getTid());
                startActivity(intent);
            }
        });
    }

    private void getData(final int page) {
        NetWork.getInstance().getTryTaskRecord(String.valueOf(page), new OkHttpClientManager.ResultCallback<TaskRecordResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Sets page back to the one that failed, so the next load-more retries that page
                // rather than skipping it.
                TaskRecordActivity.this.page = page;
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(TaskRecordResult response) {
                if (response == null || response.getC() == null) {
                    TaskRecordActivity.this.page = page;
                    adapter.loadMoreFail();
                    return;
                }
                // Appends to the shared list and then redraws. Records from earlier pages stay in
                // place.
                data.addAll(response.getC().getLogInfo());
                adapter.notifyDataSetChanged();
                // Both sides are compared as strings. With totalPage "3", the reply to page 3 ends
                // loading, while the replies to pages 1 and 2 leave it open.
                if (String.valueOf(page).equals(response.getC().getTotalPage())) {//最后一页
                    adapter.loadMoreEnd();//显示最后一页
                } else { //未到最后一页
                    adapter.loadMoreComplete();//成功加载
                }
            }
        });
    }
}
