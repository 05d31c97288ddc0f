/*
 * Supplies the game list from NetWork.getServerGames; request just starts that call with the
 * callback it receives, adding no handling of its own.
 */
package com.box.chuanqi.activity.main.StartServer;

import com.box.chuanqi.activity.hall.GameListFragment;
import com.box.chuanqi.domain.HomepageReuslt;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;

import java.util.List;

public class WishesServerFragment extends GameListFragment {

    @Override
    protected void request(OkHttpClientManager.ResultCallback<List<HomepageReuslt.GameBean>> callback) {
        NetWork.getInstance().getServerGames(callback);
    }
}
