/* Stand-in for MVPArms (com.jess.arms, not served): what a presenter asks of its screen. */
package com.jess.arms.mvp;

import android.content.Intent;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(String message);

    /**
     * Empty here; MVPArms' default starts the activity through ArmsUtils.
     */
    default void launchActivity(Intent intent) {
    }

    default void killMyself() {
    }
}
