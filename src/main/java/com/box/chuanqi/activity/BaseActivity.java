/*
 * Base for the app's activities: onCreate stores the activity as context, sets the layout from
 * getLayoutView, binds views with ButterKnife, registers with the default EventBus when
 * isBindEventBusHere says so, and calls initView last. Because of this order, subclasses can use
 * bound views and context inside initView. Shared helpers cover the title bar, loading dialog,
 * empty views, status bar color and connectivity checks. onDestroy undoes what was set up, and it
 * unregisters the network receiver only when a listener was set, because registration happens only
 * in setNetworkChangeListener.
 */
package com.box.chuanqi.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.box.chuanqi.R;
import com.box.chuanqi.domain.EventCenter;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sets the layout, binds the views, registers for sticky events, then calls initView.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public interface NetworkChangeListener {
        void networkChange(boolean isConnected);
    }

    protected Context context;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    private NetworkChangeListener networkChangeListener;
    /**
     * Reports only lost connections: on each connectivity broadcast it calls the listener with
     * false when the device is offline, and it never calls it with true.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (networkChangeListener != null && !isConnected(c)) {
                networkChangeListener.networkChange(false);
            }
        }
    };

    protected abstract int getLayoutView();

    protected abstract boolean isBindEventBusHere();

    protected abstract void onEventComming(EventCenter eventCenter);

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutView());
        unbinder = ButterKnife.bind(this);
        // isBindEventBusHere is asked again in onDestroy, so it must return the same value both
        // times or the register and unregister calls will not pair up.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        // Runs last, so subclasses see bound views and a registered bus.
        initView();
    }

    /**
     * Sticky means the last EventCenter posted before registering is still delivered on register,
     * always on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventBusMessage(EventCenter eventCenter) {
        onEventComming(eventCenter);
    }

    public static boolean isConnected(Context c) {
        // A null active network, as in airplane mode, counts as not connected.
        NetworkInfo info = ((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Call at most once per activity: each call registers the receiver again, and onDestroy
     * unregisters it a single time.
     */
    public void setNetworkChangeListener(NetworkChangeListener listener) {
        networkChangeListener = listener;
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void setToolBarColor(int colorRes) {
        ImmersionBar.with(this).statusBarColor(colorRes).statusBarDarkFont(true).init();
    }

    public void initTitle(int titleId, int backId, String title) {
        ((TextView) findViewById(titleId)).setText(title);
        findViewById(backId).setOnClickListener(v -> finish());
    }

    public void initTitle(String title) {
        ((TextView) findViewById(R.id.navigation_title)).setText(title);
        // If the activity implements OnClickListener, taps on the back icon go to its own onClick
        // instead of finishing.
        findViewById(R.id.toolbar_image_left).setOnClickListener(this instanceof View.OnClickListener ? (View.OnClickListener) this : v -> finish());
    }

    public void showLoadingDialog() {
        // Created once on first use and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        // Showing is skipped while the activity is finishing, so no dialog opens over a closing
        // window.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public View loadEmptyView(String msg) {
        TextView textView = new TextView(this);
        // The fixed id lets code find the empty view; padding is 120 px above and below.
        textView.setId(R.id.empty_view);
        textView.setText(msg);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 120, 0, 120);
        return textView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        if (networkChangeListener != null) {
            unregisterReceiver(networkReceiver);
        }
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }
}
