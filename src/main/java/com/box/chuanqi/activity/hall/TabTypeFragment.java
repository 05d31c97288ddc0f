/*
 * Hosts a four-page ViewPager under a row of four header tabs and a search icon, and keeps the
 * header styling in step with the page shown. lazyLoad builds the page list, the adapter and the
 * page listener. Header clicks and setIndex move the pager, and each page change ends in
 * changeText, which restyles all four headers from one index. The order of the fragment list, the
 * indices in onViewClicked and the cases of changeText must stay aligned.
 */
package com.box.chuanqi.activity.hall;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.base.LazyLoadFragment;
import com.box.chuanqi.activity.main.NewGame.MakeAppointFragment;
import com.box.chuanqi.activity.main.StartServer.WishesServerFragment;
import com.box.chuanqi.activity.main.search.SearchIndexActivity;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.util.Util;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 游戏大厅
 */
public class TabTypeFragment extends LazyLoadFragment {

    /**
     * Header tab 0: its label, an indicator image that is visible only while the tab is selected,
     * and the clickable container. Tabs 1 to 3 below follow the same label, image and container
     * pattern.
     */
    @BindView(R.id.gamehall_tv_bt)
    TextView gamehallTvBt;
    @BindView(R.id.gamehall_img_bt)
    ImageView gamehallImgBt;
    @BindView(R.id.gamehall_rl_bt)
    RelativeLayout gamehallRlBt;
    @BindView(R.id.gamehall_new)
    TextView tv_new;
    @BindView(R.id.iv_new_game)
    ImageView iv_new;
    @BindView(R.id.gamehall_rl_new)
    RelativeLayout gamehallRlNew;
    @BindView(R.id.gamehall_tv_discount)
    TextView gamehallTvDis;
    @BindView(R.id.gamehall_img_discount)
    ImageView gamehallImgDis;
    @BindView(R.id.gamehall_rl_discount)
    RelativeLayout gamehallRlDis;
    @BindView(R.id.gamehall_tv_web)
    TextView gamehallTvWeb;
    @BindView(R.id.gamehall_img_web)
    ImageView gamehallImgWeb;
    @BindView(R.id.gamehall_rl_web)
    RelativeLayout gamehallRlWeb;

    /**
     * Header background, set through SkinManager in lazyLoad.
     */
    @BindView(R.id.fl_top)
    FrameLayout flTop;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    /**
     * Created once in lazyLoad; it serves the prebuilt fragments in mFragments by position.
     */
    private FragmentPagerAdapter mAdapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Page fragments in header order; a fragment's position in this list is the index that
     * onViewClicked and changeText use for it.
     */
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Requested start page, 0 unless setIndex ran; lazyLoad reads it when it first positions the
     * pager.
     */
    private int selectIndex = 0;

    /**
     * Stores the index for lazyLoad and also moves the pager now. changeText is called directly
     * because ViewPager reports onPageSelected only when the page actually changes, and no
     * listener exists before lazyLoad attaches one, so the header styling would otherwise be left
     * untouched.
     */
    public void setIndex(int index) {
        selectIndex = index;
        viewPager.setCurrentItem(index);
        changeText(selectIndex);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int setContentView() {
        // Layout that supplies every view bound by TabTypeFragment_ViewBinding.
        return R.layout.activity_gamehall;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Builds the pages and pager on first load. The colours below match changeText(0), and the start
     * page set by setIndex is highlighted once the pager is on it.
     */
    @Override
    protected void lazyLoad() {
        SkinManager.get().setViewBackground(flTop,R.drawable.img_top_type_bg);
        SkinManager.get().setTextViewColor(gamehallTvBt,R.color.common_gray_51);
        SkinManager.get().setTextViewColor(tv_new,R.color.common_gray_78);
        SkinManager.get().setTextViewColor(gamehallTvDis,R.color.common_gray_78);
        SkinManager.get().setTextViewColor(gamehallTvWeb,R.color.common_gray_78);
        // The order here fixes the page indices: 0 TabGameHallFragment, 1 NewGameFragment, 2
        // WishesServerFragment and 3 MakeAppointFragment. These match the header containers rl_bt,
        // rl_new, rl_discount and rl_web.
        mFragments.add(new TabGameHallFragment());
        mFragments.add(new NewGameFragment());
        mFragments.add(new WishesServerFragment());
        mFragments.add(new MakeAppointFragment());

        // The child fragment manager scopes the pages to this fragment. getItem hands back the
        // prebuilt instance, and FragmentPagerAdapter calls it only when no fragment for that
        // position is already attached in that manager.
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container,
                                          int position) {
                return super.instantiateItem(container, position);
            }

        };
        viewPager.setAdapter(mAdapter);
        // With four pages, a limit of 3 keeps every other page alive from any position. On page 0,
        // for example, pages 1, 2 and 3 stay created, so swiping never destroys a page.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(selectIndex);
        // Styled explicitly because the listener is added only afterwards, so the setCurrentItem
        // above reports no selection to it.
        changeText(selectIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                // Each position from 0 to 3 restyles the headers for that index; any other
                // position changes nothing.
                if (position == 0) {
                    changeText(0);
                } else if (position == 1) {
                    changeText(1);
                } else if (position == 2) {
                    changeText(2);
                } else if (position == 3) {
                    changeText(3);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Header containers only move the pager, and their styling follows through onPageSelected.
     * Clicking the header already shown changes no page, so no restyle happens, and that header
     * already carries the selected style. The search icon instead hands mActivity and
     * SearchIndexActivity to Util.skip.
     */
    @OnClick({R.id.iv_search, R.id.gamehall_rl_bt, R.id.gamehall_rl_new, R.id.gamehall_rl_discount, R.id.gamehall_rl_web})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                Util.skip(mActivity, SearchIndexActivity.class);
                break;
            case R.id.gamehall_rl_bt:
                viewPager.setCurrentItem(0);
                break;
            // The discount container maps to page 2 and the new container to page 1, whatever
            // their order in this switch.
            case R.id.gamehall_rl_discount:
                viewPager.setCurrentItem(2);
                break;
            case R.id.gamehall_rl_new:
                viewPager.setCurrentItem(1);
                break;
            case R.id.gamehall_rl_web:
                viewPager.setCurrentItem(3);
                break;
        }
    }

    /**
     * Gives the header at index the selected style: colour common_gray_51, 17sp bold text and a
     * visible indicator. It resets the other three to common_gray_78, 14sp normal text and an
     * INVISIBLE indicator, which keeps the indicator's layout space so the labels do not shift.
     * For example, changeText(2) bolds gamehallTvDis and shows only gamehallImgDis. An index
     * outside 0 to 3 matches no case and leaves the headers as they were.
     */
    private void changeText(int index) {
        switch (index) {
            case 0:
                SkinManager.get().setTextViewColor(gamehallTvBt,R.color.common_gray_51);
                SkinManager.get().setTextViewColor(tv_new,R.color.common_gray_78);
                SkinManager.get().setTextViewColor(gamehallTvDis,R.color.common_gray_78);
                SkinManager.get().setTextViewColor(gamehallTvWeb,R.color.common_gray_78);
                // Plain numbers passed to setTextSize are in scaled-pixel (sp) units.
                gamehallTvBt.setTextSize(17);
                tv_new.setTextSize(14);
                gamehallTvDis.setTextSize(14);
                gamehallTvWeb.setTextSize(14);
                gamehallTvBt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                gamehallTvDis.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                gamehallTvWeb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                gamehallImgBt.setVisibility(View.VISIBLE);
                iv_new.setVisibility(View.INVISIBLE);
                gamehallImgDis.setVisibility(View.INVISIBLE);
                gamehallImgWeb.setVisibility(View.INVISIBLE);
                break;
            case 1:
                SkinManager.get().setTextViewColor(gamehallTvBt,R.color.common_gray_78);
                SkinManager.get().setTextViewColor(tv_new,R.color.common_gray_51);
                SkinManager.get().setTextViewColor(gamehallTvDis,R.color.common_gray_78);
                SkinManager.get().setTextViewColor(gamehallTvWeb,R.color.common_gray_78);
                gamehallTvBt.setTextSize(14);
                tv_new.setTextSize(17);
                gamehallTvDis.setTextSize(14);
                gamehallTvWeb.setTextSize(14);
                gamehallTvBt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                gamehallTvDis.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                gamehallTvWeb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                gamehallImgBt.setVisibility(View.INVISIBLE);
                iv_new.setVisibility(View.VISIBLE);
                gamehallImgDis.setVisibility(View.INVISIBLE);
                gamehallImgWeb.setVisibility(View.INVISIBLE);
                break;
            case 2:
                SkinManager.get().setTextViewColor(gamehallTvBt,R.color.common_gray_78);
                SkinManager.get().setTextViewColor(tv_new,R.color.common_gray_78);
                SkinManager.get().setTextViewColor(gamehallTvDis,R.color.common_gray_51);
                SkinManager.get().setTextViewColor(gamehallTvWeb,R.color.common_gray_78);
                gamehallTvBt.setTextSize(14);
                tv_new.setTextSize(14);
                gamehallTvDis.setTextSize(17);
                gamehallTvWeb.setTextSize(14);
                gamehallTvBt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                gamehallTvDis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                gamehallTvWeb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                gamehallImgBt.setVisibility(View.INVISIBLE);
                iv_new.setVisibility(View.INVISIBLE);
                gamehallImgDis.setVisibility(View.VISIBLE);
                gamehallImgWeb.setVisibility(View.INVISIBLE);
                break;
            case 3:
                SkinManager.get().setTextViewColor(gamehallTvBt,R.color.common_gray_78);
                SkinManager.get().setTextViewColor(tv_new,R.color.common_gray_78);
                SkinManager.get().setTextViewColor(gamehallTvDis,R.color.common_gray_78);
                SkinManager.get().setTextViewColor(gamehallTvWeb,R.color.common_gray_51);
                gamehallTvBt.setTextSize(14);
                tv_new.setTextSize(14);
                gamehallTvDis.setTextSize(14);
                gamehallTvWeb.setTextSize(17);
                gamehallTvBt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                gamehallTvDis.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                gamehallTvWeb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                gamehallImgBt.setVisibility(View.INVISIBLE);
                iv_new.setVisibility(View.INVISIBLE);
                gamehallImgDis.setVisibility(View.INVISIBLE);
                gamehallImgWeb.setVisibility(View.VISIBLE);
                break;
        }
    }
}
