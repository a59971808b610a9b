/*
 * Static helpers that run a page stack inside CommonFragmentActivity. Callers route to the
 * activity with an action stored in the bundle: either a fragment route path or the back sentinel.
 * For a route, showFragmentPage resolves the fragment through ARouter, adds it under a tag built
 * from the internal prefix, and shows it while hiding the others. For back, it counts only the
 * prefixed fragments: it removes the last one and shows the one before it, or finishes the
 * activity if fewer than two remain. Fragments without the prefix are therefore never popped or
 * counted here.
 */
package com.jallanix.common.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.utils.FragmentUtils;

import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class CommonFragmentPageController {

    /**
     * Marks the fragments this controller added; fragmentsFilter relies on it.
     */
    private static final String INTERNAL_FRAGMENT_TAG_PREFIX = "nd_fragment_";
    private static final String PARAM_KEY_FRAGMENT_ACTION = "key_fragment_action";

    /**
     * Looks like a route path but is handled before any ARouter lookup.
     */
    private static final String ACTION_FRAGMENT_BACK = "/action_fragment_back";

    public static void startFragmentPage(String action, @NonNull Bundle bundle) {
        // Writes into the caller's bundle, which is then forwarded whole, action key included.
        bundle.putString(PARAM_KEY_FRAGMENT_ACTION, action);
        ARouter.getInstance()
                .build("/common/activity/common")
                .with(bundle)
                .navigation();
    }



    public static void back() {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_KEY_FRAGMENT_ACTION, ACTION_FRAGMENT_BACK);
        ARouter.getInstance()
                .build("/common/activity/common")
                .with(bundle)
                .navigation();
    }

    static void showFragmentPage(@NonNull FragmentActivity activity, Bundle bundle, int containerId) {
        String action = "";
        if (bundle != null && bundle.containsKey(PARAM_KEY_FRAGMENT_ACTION)) {
            action = bundle.getString(PARAM_KEY_FRAGMENT_ACTION);
        }

        // Missing or empty action, for example an intent with no extras, does nothing.
        if (TextUtils.isEmpty(action)) return;
        Timber.i("show fragment page action : %s", action);

        FragmentManager manager = activity.getSupportFragmentManager();
        // The last entry of this list is treated as the top page.
        List<Fragment> fragments = FragmentUtils.getFragments(manager);

        if (TextUtils.equals(action, ACTION_FRAGMENT_BACK)) {
            fragmentsFilter(fragments);

            // Example: with prefixed pages [A, B], B is removed and A is shown; with [A] alone,
            // the activity finishes.
            if (fragments.size() > 1) {
                Fragment fragment = fragments.get(fragments.size() - 1);
                Fragment previousFragment = fragments.get(fragments.size() - 2);
                FragmentUtils.remove(fragment);
                FragmentUtils.show(previousFragment);
            } else {
                activity.finish();
            }
        } else {
            // The same bundle, action key included, is passed along to the routed fragment.
            Fragment fragment = (Fragment) ARouter.getInstance()
                    .build(action)
                    .with(bundle)
                    .navigation();

            // The tag is built from the class name, so for example a FooFragment page gets
            // "nd_fragment_" followed by FooFragment's full class name, and two pages of the same
            // class share a tag.
            String tag = INTERNAL_FRAGMENT_TAG_PREFIX + fragment.getClass().getName();
            FragmentUtils.add(manager, fragment, containerId, tag, false, false);
            // Shows the new page and hides the pages that were present before it.
            FragmentUtils.showHide(fragment, fragments);
        }
    }

    static boolean handleBackPressed(@NonNull FragmentManager manager) {
        return FragmentUtils.dispatchBackPress(manager);
    }

    private static void fragmentsFilter(List<Fragment> fragments) {
        // Edits the given list in place; null or empty input is left as it is.
        if (fragments == null || fragments.isEmpty()) return;

        Iterator<Fragment> iterator = fragments.iterator();
        // Removes through the iterator so the list can change during the loop; a null tag counts
        // as empty and is removed.
        while (iterator.hasNext()) {
            Fragment fragment = iterator.next();
            String tag = TextUtils.isEmpty(fragment.getTag()) ? "" : fragment.getTag();
            if (!tag.startsWith(INTERNAL_FRAGMENT_TAG_PREFIX)) iterator.remove();
        }
    }
}
