/*
 * Fills one row of the task record list with a game icon loaded through Glide, the task title, the
 * coin reward, the finish time and a status label. The label is chosen from the string code in
 * finished, and this list always hides the row's divider line.
 */
package com.box.chuanqi.adapter.task;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.box.chuanqi.R;
import com.box.chuanqi.domain.TaskRecordResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TaskRecordAdapter extends BaseQuickAdapter<TaskRecordResult.CBean.LogInfoBean, BaseViewHolder> {

    public TaskRecordAdapter(int layoutResId, @Nullable List<TaskRecordResult.CBean.LogInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskRecordResult.CBean.LogInfoBean item) {
        // The same empty-square image shows while the icon loads and stays if the load fails.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.img_square_emty)
                .error(R.mipmap.img_square_emty);
        Glide.with(mContext).load(item.getPic()).apply(options).into((ImageView) helper.getView(R.id.game_icon));


        String finished = item.getFinished();
        // 0=>进行中, 1=>已完成(领取奖励), 2=>已完成(已领取奖励), -1=>未完成(可领取任务),-2 失败/结束, -9人数已满
        String btnText = "";
        // Codes are compared as strings. A code outside the six listed cases leaves the label as
        // the empty string.
        switch (finished) {
            case "0":
                btnText = "进行中";
                break;
            case "-1":
                btnText = "领取任务";
                break;

            case "2":
                btnText = "已完成";
                break;
            case "-2":
                btnText = "已结束";
                break;
            case "1":
                btnText = "领取奖励";
                break;
            case "-9":
                btnText = "人数已满";
                break;

        }
        helper.setVisible(R.id.view_line, false);
        // A score of "20" gives "+20金币". The description is the finish time followed by "完成",
        // meaning done.
        helper.setText(R.id.task_name, item.getTitle())
                .setText(R.id.task_reward, "+" + item.getScore() + "金币")
                .setText(R.id.task_describe, item.getFinish_time() + "完成")
                .setText(R.id.task_btn, btnText);
    }

}
