/*
 * Base for fragments: onCreateView inflates and binds the layout and optionally registers with
 * EventBus. tryLoad is called from both onActivityCreated and setUserVisibleHint because either
 * may come first, and in a ViewPager the hint can arrive before the view exists. The isLoad flag
 * makes lazyLoad run once per created view. onDestroyView resets the flag, so a recreated view
 * loads again. The host activity must be a BaseActivity for the dialog helpers.
 */
package com.box.chuanqi.activity.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.domain.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Inflates and binds its layout, registers for sticky events, and calls lazyLoad once, the first
 * time the page is visible with its view created.
 */
public abstract class LazyLoadFragment extends Fragment {

    protected Activity mActivity;
    protected boolean isLoad;
    private View rootView;
    private Unbinder unbinder;

    protected abstract int setContentView();

    protected abstract void lazyLoad();

    protected abstract boolean isBindEventBusHere();

    protected abstract void onEventComming(EventCenter eventCenter);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(setContentView(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoad();
    }

    private void tryLoad() {
        // All three are needed: the first load is done, the view exists, and the page is visible.
        // For example, a hint of true before onCreateView waits until onActivityCreated.
        if (!isLoad && rootView != null && getUserVisibleHint()) {
            isLoad = true;
            lazyLoad();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventBusMessage(EventCenter eventCenter) {
        onEventComming(eventCenter);
    }

    /**
     * Looks only inside the fragment's root, so it works only between onCreateView and
     * onDestroyView; at other times rootView is null.
     */
    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    /**
     * The host must be a BaseActivity, or this cast throws ClassCastException.
     */
    public void showLoadingDialog() {
        ((BaseActivity) mActivity).showLoadingDialog();
    }

    public void dismissLoadingDialog() {
        ((BaseActivity) mActivity).dismissLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        // Clearing rootView and isLoad makes the next created view pass tryLoad again.
        rootView = null;
        isLoad = false;
    }
}
