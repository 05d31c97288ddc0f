/*
 * Binds each daily-task entry to one list row: the title and description, a reward label whose
 * unit depends on the reward method, and an action button whose text, color and background follow
 * the task's state. The button is registered as a child click target, so taps on it reach the
 * adapter's item-child click listener instead of the row click.
 */
package com.box.chuanqi.adapter.task;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.domain.DailyTaskResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<DailyTaskResult.CBean, BaseViewHolder> {

    public TaskAdapter(int layoutResId, @Nullable List<DailyTaskResult.CBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyTaskResult.CBean item) {

        helper.setText(R.id.taskitem_tv_title, item.getName());
        helper.setText(R.id.taskitem_tv_hint, item.getContent());

        // Only the exact string "1" means coins. Any other value, null included, gets the voucher
        // label, so a price of "5" with method "2" shows "+5元抵扣券".
        String reward_method = item.getReward_method();
        if (TextUtils.equals("1", reward_method)) {
            // 代表 金币
            helper.setText(R.id.taskitem_tv_price, "+" + item.getPrice() + "金币");
        } else {
            // 代表 余额抵扣券
            helper.setText(R.id.taskitem_tv_price, "+" + item.getPrice() + "元抵扣券");
        }

        int state = item.getSt();

        TextView tv_button = helper.getView(R.id.taskitem_tv_state);
        // State 1 means the reward was already claimed, 2 means it can be claimed now, and 3 means
        // the task is still to be done. Any other value skips every branch and leaves the button
        // text and style unchanged.
        switch (state) {
            case 1: // 状态为1 代表已领取
                tv_button.setText("已领取");
                tv_button.setTextColor(mContext.getResources().getColor(R.color.grayTextColor));
                tv_button.setBackgroundResource(R.mipmap.task_tasklist_state_finish);
                break;
            case 2:// 状态为2 代表 领取
                tv_button.setText("领取");
                tv_button.setTextColor(mContext.getResources().getColor(R.color.common_white));
                tv_button.setBackgroundResource(R.drawable.red_bg_25);
                break;
            case 3: // 状态为3 代表 去完成
                String tid = item.getTid();
                // These four task ids show a share label instead of the usual complete label.
                // Their color and background are the same as for other unfinished tasks.
                if (tid.equals("24") || tid.equals("29") || tid.equals("30") || tid.equals("31")) {
                    tv_button.setText("去分享");
                } else {
                    tv_button.setText("去完成");
                }
                tv_button.setTextColor(mContext.getResources().getColor(R.color.new_primary_color));
                tv_button.setBackgroundResource(R.mipmap.task_tasklist_state_unfinish);
                break;
            default:
        }
        // The click is registered on every bind, whatever the state, so the listener must check
        // the item's state itself.
        helper.addOnClickListener(R.id.taskitem_tv_state);
    }
}
