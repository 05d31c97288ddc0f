/*
 * Shows one trial-play task and lets the user move it forward. Each onResume fetches the task
 * named by the "tid" intent extra, fills the views, and records gid and flag from the reply. When
 * the main button is tapped, flag decides the action: accept the task, open the game or claim the
 * reward. After a successful accept or claim, the screen is fetched again so the label and flag
 * come from the server. The network callback and the AsyncTask results all update the same flag,
 * gid and button.
 */
package com.box.chuanqi.activity.task;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.domain.ABCResult;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.domain.PlayTaskDetailResult;
import com.box.chuanqi.network.GetDataImpl;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.util.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import okhttp3.Request;

/**
 * 试玩任务详情
 */

public class TaskDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled in by TaskDetailActivity_ViewBinding. initView calls rl_game.setOnClickListener, so
     * both views must be bound before initView runs.
     */
    @BindView(R.id.iv_advertise)
    ImageView ivAdvertise;

    @BindView(R.id.rl_game)
    RelativeLayout rl_game;

    private ImageView ivBack;
    /**
     * The main action button. Its text and background follow flag, and onClick routes its taps by
     * flag.
     */
    private TextView tvGet;

    private ImageView gameIcon;
    private TextView gameName;
    private TextView taskTime;
    private TextView taskContent;
    private TextView taskReward;
    private ImageView taskPic;
    private TextView taskRule;

    /**
     * 跳转游戏，游戏id
     */
    private String gid = "";

    /**
     * 任务id
     */
    private String tid = "";

    /**
     * 任务状态标志,-1：未领取，0：进行中，1：可领取奖励，2：已完成，-2：已结束，-9：人数已满
     */
    private String flag = "";

    @Override
    protected int getLayoutView() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void initView() {
        setToolBarColor(R.color.common_white);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        tvGet = findViewById(R.id.tv_get);
        tvGet.setOnClickListener(this);

        gameIcon = findViewById(R.id.game_icon);
        gameName = findViewById(R.id.game_name);
        taskTime = findViewById(R.id.task_time);
        taskContent = findViewById(R.id.task_content);
        taskReward = findViewById(R.id.task_reward);
        taskPic = findViewById(R.id.task_pic);
        taskRule = findViewById(R.id.task_rule);
        rl_game.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get:
                // The field is set here from the intent, and acceptTask and getReward read it, so
                // it must be set before either of them runs.
                tid = getIntent().getStringExtra("tid");
                // 任务为空，返回
                if (tid.equals("")){
                    return;
                }
                // flag stays empty until the first detail reply arrives. Taps before then, or in
                // any state other than -1, 0 or 1, fall to default and do nothing.
                switch (flag) {
                    case "-1": // 领取任务
                        acceptTask();
                        break;
                    case "0": // 进行中，跳到游戏页面
                        // 跳转游戏为空，返回
                        if (gid.equals("")){
                            return;
                        }
                        Util.gotoGame(context, gid, "", false);
                        break;
                    case "1": // 领取奖励
                        getReward();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.rl_game: // 跳转到游戏
                // A tap on the game row opens the game in any task state, passing "0" where the
                // button passes an empty string.
                Util.gotoGame(context, gid, "0", false);
                break;
            case R.id.tv_download:
                // 跳转游戏为空，返回
                if (gid.equals("")){
                    return;
                }
                Util.gotoGame(context, gid, "", false);
                break;
            default:
                break;
        }
    }

    /**
     * 试玩任务详情入口
     */
    private void getData() {
        // The id comes straight from the intent rather than from the tid field, so this works
        // before any tap has set that field.
        NetWork.getInstance().getTryTaskDetail(getIntent().getStringExtra("tid"), new OkHttpClientManager.ResultCallback<PlayTaskDetailResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(PlayTaskDetailResult response) {
                // If the response or its payload is missing, the screen, gid and flag stay as they
                // were. A network error leaves them too, with a message.
                if (response == null || response.getC() == null) {
                    return;
                }
                Glide.with(context).load(response.getC().getPic()).into(gameIcon);
                // 圆角并指定宽高300
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(6))
                        .override(300, 300);
                // The same image goes to two views: taskPic gets the rounded, resized version, and
                // ivAdvertise gets it only scaled to fit.
                Glide.with(context).load(response.getC().getImage()).fitCenter()
                        .apply(requestOptions)
                        .into(taskPic);
                Glide.with(context).load(response.getC().getImage()).fitCenter().into(ivAdvertise);
                gameName.setText(response.getC().getGamename());
                taskTime.setText("【任务时间】" + response.getC().getTimeString());
                taskContent.setText("【任务要求】" + response.getC().getTaskString());
                taskReward.setText("【任务奖励】" + response.getC().getScore() + "金币");
                // gid is replaced on each successful reply, so the open-game paths use the value
                // from the latest reply.
                gid = response.getC().getGameid();
                String str = "";
                flag = response.getC().getFinished();
                // An unknown value leaves str empty and keeps the old background, so the button
                // shows no text. For example, a reply with finished "1" shows 领取奖励 on gray_bg3,
                // and a tap then calls getReward.
                switch (flag) {
                    case "-1":
                        str = "领取任务";
                        tvGet.setBackgroundResource(R.drawable.gray_bg3);
                        break;
                    case "0":
                        str = "进行中";
                        tvGet.setBackgroundResource(R.drawable.gray_bg25);
                        break;
                    case "1":
                        str = "领取奖励";
                        tvGet.setBackgroundResource(R.drawable.gray_bg3);
                        break;
                    case "2":
                        str = "已完成";
                        tvGet.setBackgroundResource(R.drawable.gray_bg25);
                        break;
                    case "-2":
                        str = "已结束";
                        tvGet.setBackgroundResource(R.drawable.gray_bg25);
                        break;
                    case "-9": // 参加人数已满
                        str = "人数已满";
                        tvGet.setBackgroundResource(R.drawable.gray_bg25);
                        break;
                    default:
                        break;
                }
                tvGet.setText(str);

            }
        });
    }


    /**
     * 试玩任务领取入口
     */
    private void acceptTask() {
        // The accept call runs on a background thread. onPostExecute runs on the main thread,
        // which is why it can change the views.
        new AsyncTask<Void, Void, ABCResult>() {
            @Override
            protected ABCResult doInBackground(Void... params) {
                return GetDataImpl.getInstance(context).AcceptTask(tid);
            }

            @Override
            protected void onPostExecute(ABCResult result) {
                super.onPostExecute(result);
                if (result == null) {
                    return;
                }
                // On success ("1"), the label and flag change at once, so a tap before the new
                // fetch returns opens the game instead of accepting again. getData then replaces
                // both with the server's values.
                if ("1".equals(result.getA())) {
                    tvGet.setText("进行中");//更新界面
                    flag = "0";
                    getData();
                }
                // The server's message from getB is shown whether or not the accept worked. A null
                // result shows nothing.
                Toast.makeText(context, result.getB(), Toast.LENGTH_SHORT).show();
            }
        }.execute();
    }

    /**
     * 试玩任务领取奖励入口
     */
    private void getReward() {
        new AsyncTask<Void, Void, ABCResult>() {
            @Override
            protected ABCResult doInBackground(Void... params) {
                return GetDataImpl.getInstance(context).getReward(tid);
            }

            @Override
            protected void onPostExecute(ABCResult result) {
                super.onPostExecute(result);
                if (result == null) {
                    return;
                }
                // Same pattern as acceptTask. On success flag becomes "2", which onClick ignores,
                // so more taps do nothing until getData brings a new state.
                if ("1".equals(result.getA())) {
                    tvGet.setText("已完成");//更新界面
                    flag = "2";
                    getData();
                }
                Toast.makeText(context, result.getB(), Toast.LENGTH_SHORT).show();
            }
        }.execute();
    }

}
