/*
 * Wraps Blankj utilcode FragmentUtils for adding, showing, hiding, removing and querying
 * fragments, and adds its own back-press dispatch. dispatchBackPress walks a manager's fragments
 * from the last back to the first. It hands the event to the first fragment that is resumed,
 * visible, user-visible, implements OnBackClickListener and consumes the event. A false result
 * means no fragment consumed the press, so the caller must handle it.
 */
package com.jallanix.common.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Fragment 相关（blankj 风格），交给 com.blankj.utilcode.util.FragmentUtils 完成；
 * 返回键分发使用本模块的 {@link OnBackClickListener}
 */
public final class FragmentUtils {

    private FragmentUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void add(FragmentManager fm, Fragment add, int containerId) {
        com.blankj.utilcode.util.FragmentUtils.add(fm, add, containerId);
    }

    public static void add(FragmentManager fm, Fragment add, int containerId, boolean isHide) {
        com.blankj.utilcode.util.FragmentUtils.add(fm, add, containerId, isHide);
    }

    public static void add(FragmentManager fm, Fragment add, int containerId, boolean isHide, boolean isAddStack) {
        com.blankj.utilcode.util.FragmentUtils.add(fm, add, containerId, isHide, isAddStack);
    }

    public static void add(FragmentManager fm, Fragment add, int containerId, String tag) {
        com.blankj.utilcode.util.FragmentUtils.add(fm, add, containerId, tag);
    }

    public static void add(FragmentManager fm, Fragment add, int containerId, String tag, boolean isHide) {
        com.blankj.utilcode.util.FragmentUtils.add(fm, add, containerId, tag, isHide);
    }

    public static void add(FragmentManager fm, Fragment add, int containerId, String tag, boolean isHide, boolean isAddStack) {
        com.blankj.utilcode.util.FragmentUtils.add(fm, add, containerId, tag, isHide, isAddStack);
    }

    public static void show(Fragment show) {
        com.blankj.utilcode.util.FragmentUtils.show(show);
    }

    public static void hide(Fragment hide) {
        com.blankj.utilcode.util.FragmentUtils.hide(hide);
    }

    public static void showHide(Fragment show, List<Fragment> hide) {
        com.blankj.utilcode.util.FragmentUtils.showHide(show, hide);
    }

    public static void remove(Fragment remove) {
        com.blankj.utilcode.util.FragmentUtils.remove(remove);
    }

    public static void removeAll(FragmentManager fm) {
        com.blankj.utilcode.util.FragmentUtils.removeAll(fm);
    }

    public static List<Fragment> getFragments(FragmentManager fm) {
        return com.blankj.utilcode.util.FragmentUtils.getFragments(fm);
    }

    public static Fragment getTop(FragmentManager fm) {
        return com.blankj.utilcode.util.FragmentUtils.getTop(fm);
    }

    /**
     * 分发返回键：从最上层可见的 fragment 开始，交给实现了 {@link OnBackClickListener} 的 fragment 处理
     *
     * @return true 表示已被处理
     */
    public static boolean dispatchBackPress(FragmentManager fm) {
        List<Fragment> fragments = getFragments(fm);
        if (fragments == null || fragments.isEmpty()) return false;
        // Iterating from the end visits the most recently listed fragments first. For example,
        // with [A, B, C], C gets the event before B and A, and the loop stops at the first
        // onBackClick that returns true.
        for (int i = fragments.size() - 1; i >= 0; --i) {
            Fragment fragment = fragments.get(i);
            // All conditions must hold. A hidden, paused or not-user-visible fragment is skipped
            // even if it implements the listener, and a false from onBackClick moves on to the
            // next fragment.
            if (fragment != null
                    && fragment.isResumed()
                    && fragment.isVisible()
                    && fragment.getUserVisibleHint()
                    && fragment instanceof OnBackClickListener
                    && ((OnBackClickListener) fragment).onBackClick()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks one fragment with the same conditions as the list version but has no null check, so a
     * null argument throws.
     */
    public static boolean dispatchBackPress(Fragment fragment) {
        return fragment.isResumed()
                && fragment.isVisible()
                && fragment.getUserVisibleHint()
                && fragment instanceof OnBackClickListener
                && ((OnBackClickListener) fragment).onBackClick();
    }

    /**
     * Implemented by fragments that want the back key; returning true consumes the event and stops
     * dispatch.
     */
    public interface OnBackClickListener {
        boolean onBackClick();
    }
}
