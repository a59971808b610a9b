/* Stand-in for MVPArms (com.jess.arms, not served). */
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
