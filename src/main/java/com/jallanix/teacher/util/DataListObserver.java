/*
 * Callback contract syncing an online-member list, a position-indexed selected list, and a single
 * zoomed and a single checked MemberBean.
 */
package com.jallanix.teacher.util;

import com.jallanix.teacher.mvp.model.bean.MemberBean;

public interface DataListObserver {

    void onlineListInsert(MemberBean memberBean);
    void onlineListRemove(String openid);

    void selectedListInsert(int position);
    /**
     * Removals take a start position plus a count, covering adjacent entries in one call.
     */
    void selectedListRemove(int position, int count);
    void notifySelectedListRemove(int position, int count);
    void notifySelectedListRemoveAll();

    MemberBean getCurrentZoomItem();
    void currentZoomItem(MemberBean currentZoomItem);

    MemberBean getCurrentCheckedItem();
    void currentCheckedItem(MemberBean currentCheckedItem);

    void notifyRotateItem(MemberBean bean);

}
