/*
 * Adapts an avatar view and a points view to one LojtariViewInterface, sending the name to the
 * avatar, both point strings to the points view, and the highlight toggle to both.
 */
package com.dalredor.a5katsh.widget.wraper;

import com.dalredor.a5katsh.events.LojtariViewInterface;
import com.dalredor.a5katsh.widget.LojtariAvatarView;
import com.dalredor.a5katsh.widget.LojtariPiketView;

public class TiViewWrapper implements LojtariViewInterface {
    private final LojtariAvatarView mAvatar;
    private final LojtariPiketView mPiket;

    public TiViewWrapper(LojtariAvatarView avatar, LojtariPiketView piket) {
        mAvatar = avatar;
        mPiket = piket;
    }

    @Override
    public void setName(String name) {
        mAvatar.setName(name);
    }

    @Override
    public void setPike(String piket) {
        mPiket.setPike(piket);
    }

    @Override
    public void setPikeTotal(String piketTotal) {
        mPiket.setPikeTotal(piketTotal);
    }

    @Override
    public void dorajote(boolean po) {
        mAvatar.dorajote(po);
        mPiket.dorajote(po);
    }


}
