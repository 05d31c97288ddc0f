/*
 * Shows a two-column grid of trial-play tasks under a header that reports how many people have
 * earned rewards. initView wires the back and rule buttons, then initRV builds the adapter over
 * the shared datas list, attaches the header and requests page one. The network callback fills the
 * header text, appends the returned tasks to datas and refreshes the adapter. Tapping a task opens
 * TaskDetailActivity with its tid.
 */
package com.box.chuanqi.activity.task;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.activity.forpublic.H5WebActivity;
import com.box.chuanqi.adapter.task.TaskTryAdapter;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.domain.TaskTryResult;
import com.box.chuanqi.network.HttpUrl;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class TaskTryActivity extends BaseActivity implements View.OnClickListener{

    private ImageView iv_back;
    private TextView task_record;

    private RecyclerView rv_new;

    private TaskTryAdapter adapterNew;

    /**
     * Backing list shared by reference with adapterNew. The response callback appends to it, so
     * each successful fetch adds items rather than replacing them.
     */
    private  List<TaskTryResult.CBean.AaBean> datas = new ArrayList<>();


    private View headView;

    /**
     * Page number sent with the request; nothing in this class changes it from 1.
     */
    private int page = 1;


    @Override
    protected int getLayoutView() {
        return R.layout.activity_task_try;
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
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        task_record = (TextView) findViewById(R.id.task_record);
        task_record.setOnClickListener(this);

        initRV();
    }


    /**
     * Header text view that the response callback writes into. It is assigned in initRV before
     * getTasks sends the request.
     */
    private TextView finish_num;

    private void initRV() {

        rv_new = (RecyclerView) findViewById(R.id.rv_task_1);
        adapterNew = new TaskTryAdapter(R.layout.item_task_try, datas);

        // Inflated without a parent because BaseQuickAdapter places it as the list's header view.
        headView = LayoutInflater.from(context).inflate(R.layout.head_try_play, null);

        finish_num = (TextView) headView.findViewById(R.id.tv_finish);
        adapterNew.setHeaderView(headView);



        GridLayoutManager layoutManager = new GridLayoutManager(context,2);

        rv_new.setLayoutManager( layoutManager );
        rv_new.setAdapter(adapterNew);

        adapterNew.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Keeps the index inside datas, so a position outside the task list does nothing.
                if(position < datas.size()){

                    TaskTryResult.CBean.AaBean bean = datas.get(position);
                    if (bean != null) {
                        Intent intent = new Intent(context,TaskDetailActivity.class);
                        intent.putExtra("tid",bean.getTid());
                        startActivity(intent);
                    }
                }

            }
        });

        // Runs after the adapter is attached and finish_num is found, since the callback uses
        // both.
        getTasks(page);

    }


    private void getTasks(final int page) {

        NetWork.getInstance().getTryTasks(String.valueOf(page), new OkHttpClientManager.ResultCallback<TaskTryResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(TaskTryResult taskTryResult) {

                // A null result or null body leaves the header and list unchanged.
                if(taskTryResult == null || taskTryResult.getC() == null ) return;

                String num = "已有"+taskTryResult.getC().getPeople()+"人获得奖励";
                SpannableString spannableString = new SpannableString(num);
                // Colors the count plus the following 人. For 25 people the text is 已有25人获得奖励: 有
                // sits at 1 and 人 at 4, so the span runs from 2 to 5 (end exclusive) and covers
                // "25人".
                int begin = num.indexOf("有")+1;
                int end = num.indexOf("人")+1;
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.cRedPackEarn1)),begin
                        ,end,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
               finish_num.setText(spannableString);

                // Only the list at index 1 inside aa is shown, and it is added after any items
                // already in datas.
                datas.addAll(taskTryResult.getC().getAa().get(1));

                adapterNew.notifyDataSetChanged();

            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.iv_back:
                finish();
                break;

            case R.id.task_record:
                H5WebActivity.startSelf(context,HttpUrl.TaskTryRule,"试玩规则");
                break;
        }
    }
}
