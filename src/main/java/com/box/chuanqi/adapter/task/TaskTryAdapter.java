/*
 * Binds each trial-play task to one row. The status code in finished chooses both the button label
 * and a corner badge image. Glide then loads the game icon, and the reward line is built so that
 * only its number is tinted. Codes "0" and "-1" each have their own badge, while "2", "-2", "1"
 * and "-9" share a third one.
 */
package com.box.chuanqi.adapter.task;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.box.chuanqi.R;
import com.box.chuanqi.domain.TaskTryResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TaskTryAdapter extends BaseQuickAdapter<TaskTryResult.CBean.AaBean, BaseViewHolder> {

	public TaskTryAdapter(int layoutResId, List<TaskTryResult.CBean.AaBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, TaskTryResult.CBean.AaBean item) {
		String finished = item.getFinished(); // 0=>进行中, 1=>未完成(领取奖励), 2=>已完成(已领取奖励), -1=>未完成(可领取任务),-2 失败/结束, -9人数已满
		String btnText = "";
		// An unknown code leaves the button label empty.
		switch (finished) {
			case "0":
				btnText = "进行中";
				helper.setImageResource(R.id.iv_play, R.mipmap.play_subscript_1);
				break;
			case "-1":
				btnText = "立即试玩>>";
				helper.setImageResource(R.id.iv_play, R.mipmap.play_subscript_2);
				break;

			case "2":
				btnText = "已完成";
				helper.setImageResource(R.id.iv_play, R.mipmap.play_subscript_3);
				break;
			case "-2":
				btnText = "已结束";
				helper.setImageResource(R.id.iv_play, R.mipmap.play_subscript_3);
				break;
			case "1":
				btnText = "领取奖励";
				helper.setImageResource(R.id.iv_play, R.mipmap.play_subscript_3);
				break;
			case "-9":
				btnText = "人数已满";
				helper.setImageResource(R.id.iv_play, R.mipmap.play_subscript_3);
				break;
		}

		RequestOptions options = new RequestOptions().placeholder(R.mipmap.img_square_emty)
				.error(R.mipmap.img_square_emty);
		Glide.with(mContext).load(item.getPic()).apply(options).into((ImageView) helper.getView(R.id.game_icon));
		helper.setText(R.id.task_name, item.getGamename())
				.setText(R.id.task_describe, item.getTimeString())
				.setText(R.id.task_btn, btnText);

		// Span example: a score of "50" gives "奖励：50金币". The full-width colon is at index 2 and
		// "金" is at index 5, so the green span covers indexes 3 and 4, which is exactly "50".
		String rewardString = "奖励：" + item.getScore() + "金币";

		SpannableString ss = new SpannableString(rewardString);

		int startAtxt = rewardString.indexOf("：");
		int endAtxt = rewardString.indexOf("金");
		// INCLUSIVE_EXCLUSIVE means text inserted at the span's start would take the color and
		// text inserted at its end would not. The text here is never edited after binding.
		ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_green_h)),
				startAtxt + 1, endAtxt,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		helper.setText(R.id.task_reward, ss);
	}
}
