/* Stand-in for MVPArms (com.jess.arms, not served): ends a request's stream when its screen is destroyed. */
package com.jess.arms.utils;

import com.jess.arms.base.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;

public final class RxLifecycleUtils {
    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        if (view instanceof Lifecycleable) {
            return RxLifecycle.bind(((Lifecycleable) view).provideLifecycleSubject());
        }
        // MVPArms throws here; this stream is never ended.
        return RxLifecycle.bind(Observable.never());
    }
}
