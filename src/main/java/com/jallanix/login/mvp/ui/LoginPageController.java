/*
 * Drives navigation for the login module through ARouter routes and an activity's fragment stack.
 * start and back put an action string under "key_action" and route to the login main activity;
 * showPage then reads that action, or a "jump_action" from an external link, and adds, removes or
 * shows fragments in the given container. Fragments it adds are tagged with a shared prefix plus
 * their class name, and fragmentsFilter uses that prefix so back navigation only steps through
 * fragments added here. navigateToAppHome waits a given number of milliseconds before routing to
 * the app home screen.
 */
package com.jallanix.login.mvp.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.integration.AppManager;
import com.jallanix.common.utils.FragmentUtils;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LoginPageController {

    /**
     * Tag prefix that marks fragments added by showPage, e.g. "nd_fragment_" followed by the
     * fragment's fully qualified class name.
     */
    private static final String INTERNAL_FRAGMENT_TAG_PREFIX = "nd_fragment_";

    public static void start(String action, @NonNull Bundle bundle) {
        // Writes into the caller's bundle, so the caller's copy also carries the action
        // afterwards.
        bundle.putString("key_action", action);
        ARouter.getInstance()
                .build("/login/activity/main")
                .with(bundle)
                .navigation();
    }

    public static void back() {
        Bundle bundle = new Bundle();
        bundle.putString("key_action", "/login/fragment/action_back");
        ARouter.getInstance().build("/login/activity/main").with(bundle).navigation();
    }

    /**
     * Resolves an action from the bundle and applies it to the fragment stack inside containerId;
     * a null bundle falls through to the default login action.
     */
    public static void showPage(@NonNull FragmentActivity activity, Bundle bundle,int containerId) {

        String action = "";
        // A "jump_action" key takes precedence over "key_action"; an unmatched jump_action leaves
        // action empty, so any "key_action" in the same bundle is ignored and the login default
        // applies.
        if (bundle != null && bundle.containsKey("jump_action")) {
            String schemeAction = bundle.getString("jump_action");
            if(TextUtils.equals(schemeAction,"/login/fragment/login_one_key")){
                // 一键登录
                action = "/login/fragment/action_login_one_key";
            }else if(TextUtils.equals(schemeAction,"/login/fragment/login")){
                // 登录
                action = "/login/fragment/action_login";
            }else if(TextUtils.equals(schemeAction,"/login/fragment/modify_pwd")){
                // 修改密码
                action = "/login/fragment/action_amend_password";
            }
        } else if (bundle != null && bundle.containsKey("key_action")) {
            action = bundle.getString("key_action");
        }

        // Covers a null bundle, a missing key, an unmatched jump_action or an empty stored value.
        if (TextUtils.isEmpty(action)) {
            action = "/login/fragment/action_login";
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Snapshot taken before any fragment is added, so in the last branch it lists only the
        // fragments already in the container.
        List<Fragment> fragments = FragmentUtils.getFragments(fragmentManager);
        if (TextUtils.equals(action, "/login/fragment/action_back")) {

            // Drops fragments whose tag lacks the internal prefix so back navigation ignores
            // fragments added by other code.
            fragmentsFilter(fragments);

            // With two or more tagged fragments, e.g. [A, B], B is removed and A shown; with one
            // or none the whole activity finishes.
            if (fragments.size() > 1) {
                Fragment current = fragments.get(fragments.size() - 1);
                Fragment previous = fragments.get(fragments.size() - 2);
                FragmentUtils.remove(current);
                FragmentUtils.show(previous);
            } else {
                activity.finish();
            }

        } else if (TextUtils.equals(action, "/login/fragment/action_login_one_key")) {

            // Both login entry points clear the stack first, so the new fragment becomes the only
            // one and a later back finishes the activity.
            FragmentUtils.removeAll(fragmentManager);

            // The route is expected to resolve to a Fragment; the cast and the getClass call below
            // assume navigation returned a non-null Fragment.
            Fragment newInstance = (Fragment) ARouter.getInstance().build(action).with(bundle).navigation();
            FragmentUtils.add(fragmentManager, newInstance, containerId, INTERNAL_FRAGMENT_TAG_PREFIX + newInstance.getClass().getName(), false, false);
            FragmentUtils.show(newInstance);
        } else if (TextUtils.equals(action, "/login/fragment/action_login")) {

            FragmentUtils.removeAll(fragmentManager);

            Fragment newInstance = (Fragment) ARouter.getInstance().build(action).with(bundle).navigation();
            FragmentUtils.add(fragmentManager, newInstance, containerId, INTERNAL_FRAGMENT_TAG_PREFIX + newInstance.getClass().getName(), false, false);
            FragmentUtils.show(newInstance);
        } else {

            // Any other action stacks a new fragment on top and hides the earlier ones, keeping
            // them available for a later back action.
            Fragment newInstance = (Fragment) ARouter.getInstance().build(action).with(bundle).navigation();
            FragmentUtils.add(fragmentManager, newInstance, containerId, INTERNAL_FRAGMENT_TAG_PREFIX + newInstance.getClass().getName(), false, false);
            FragmentUtils.showHide(newInstance, fragments);
        }
    }

    public static void navigateToAppHome(long delay, NavigationCallback navigationCallback) {
        // delay runs the timer off the calling thread, and the navigation happens in doFinally,
        // which fires after the single item completes.
        Observable.just(0)
                .delay(delay, TimeUnit.MILLISECONDS)
                .doFinally(() -> {
                    ARouter.getInstance()
                            .build("/app/activity/home")
                            .navigation(AppManager.getAppManager().getCurrentActivity(), navigationCallback);
                })
                .subscribe();
    }

    public static boolean handleBackPressed(@NonNull FragmentManager fragmentManager) {
        // Returns the result of FragmentUtils.dispatchBackPress unchanged for the activity to act
        // on.
        return FragmentUtils.dispatchBackPress(fragmentManager);
    }

    /**
     * Filters the list in place through its iterator, so the list passed in must support removal;
     * null or empty input is left as is.
     */
    private static void fragmentsFilter(List<Fragment> fragments) {
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        Iterator<Fragment> iterator = fragments.iterator();
        while (iterator.hasNext()) {
            Fragment fragment = iterator.next();
            // A null or empty tag is treated as "" and therefore always removed.
            String tag = TextUtils.isEmpty(fragment.getTag()) ? "" : fragment.getTag();
            if (!tag.startsWith(INTERNAL_FRAGMENT_TAG_PREFIX)) {
                iterator.remove();
            }
        }
    }

}
