/*
 * Overrides many fragment lifecycle callbacks for the whole app, but only three have effects.
 * Resume and pause report page start and end to Umeng's MobclickAgent, keyed by the fragment's
 * full class name. Destroy hands the fragment to the RefWatcher kept in the app component's
 * extras. That watcher is the RefWatcher.DISABLED that AppLifecyclesImpl.onCreate stores, so
 * watching performs no leak analysis. The remaining overrides are empty.
 */
package com.jallanix.ss.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.utils.ArmsUtils;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.analytics.MobclickAgent;

public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentAttached(@NonNull FragmentManager manager,
                                   @NonNull Fragment fragment,
                                   @NonNull Context context) {

    }

    @Override
    public void onFragmentActivityCreated(@NonNull FragmentManager fm,
                                          @NonNull Fragment fragment,
                                          @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onFragmentCreated(@NonNull FragmentManager fm,
                                  @NonNull Fragment fragment,
                                  @Nullable Bundle savedInstanceState) {


    }


    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm,
                                      @NonNull Fragment fragment,
                                      @NonNull View view,
                                      @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm,
                                  @NonNull Fragment fragment) {
      // This call pairs with onPageEnd in onFragmentPaused under the same name, so each resume and
      // pause cycle forms one page visit. Two instances of the same fragment class report under
      // one page name.
      MobclickAgent.onPageStart(fragment.getClass().getName());
    }

    @Override
    public void onFragmentPaused(@NonNull FragmentManager fm,
                                 @NonNull Fragment fragment) {
      MobclickAgent.onPageEnd(fragment.getClass().getName());
    }


    @Override
    public void onFragmentSaveInstanceState(@NonNull FragmentManager fm,
                                            @NonNull Fragment fragment,
                                            @NonNull Bundle outState) {

    }

    @Override
    public void onFragmentViewDestroyed(@NonNull FragmentManager fm,
                                        @NonNull Fragment fragment) {

    }


    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm,
                                    @NonNull Fragment fragment) {
        //leakcanary start
        RefWatcher refWatcher = (RefWatcher) ArmsUtils.obtainAppComponentFromContext(fragment.getActivity()).extras()
                .get(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName()));
        refWatcher.watch(fragment);
        //leakcanary end


    }

    @Override
    public void onFragmentDetached(@NonNull FragmentManager fm,
                                   @NonNull Fragment fragment) {

    }



    @Override
    public void onFragmentStarted(@NonNull FragmentManager fm,
                                  @NonNull Fragment fragment) {
    }

    @Override
    public void onFragmentStopped(@NonNull FragmentManager fm,
                                  @NonNull Fragment fragment) {
    }
}
