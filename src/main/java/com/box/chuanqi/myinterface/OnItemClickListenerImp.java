/*
 * Gives empty bodies to all three OnItemClickListener callbacks, so a subclass overrides only the
 * ones it needs.
 */
package com.box.chuanqi.myinterface;

public abstract class OnItemClickListenerImp implements OnItemClickListener{

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemClick(String gameList) {

    }

    @Override
    public void onItemLongClick() {

    }
}
