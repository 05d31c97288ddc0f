/*
 * Lists one class's games from NetWork.getHallGames and shows the class name in tv_class above the
 * list.
 */
package com.box.chuanqi.activity.hall;

import android.view.View;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.domain.HomepageReuslt;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;

import java.util.List;

/**
 * Games of one class: the "className" argument when given (HallActivity), else the class of the
 * sticky event 100, else the first class of the home page's grid.
 */
public class TabGameHallFragment extends GameListFragment {

    private String className;

    @Override
    protected void request(OkHttpClientManager.ResultCallback<List<HomepageReuslt.GameBean>> callback) {
        // The class is picked only once; a later request keeps it unless event 100 replaces it.
        if (className == null) {
            String first = getResources().getStringArray(R.array.homepage_class_name)[0];
            className = getArguments() == null ? first : getArguments().getString("className", first);
        }
        TextView tvClass = findViewById(R.id.tv_class);
        tvClass.setText(className);
        tvClass.setVisibility(View.VISIBLE);
        NetWork.getInstance().getHallGames(className, callback);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Only a fragment created without arguments listens for events, so one opened with a
        // className ignores event 100.
        return getArguments() == null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 100) {
            className = (String) eventCenter.getData();
            // Reloads at once only when isLoad is set; otherwise the next request uses the new
            // class.
            if (isLoad) {
                load();
            }
        }
    }
}
