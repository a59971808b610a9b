/*
 * Compares two lists position by position with null-aware equals, and returns true for the same
 * reference, including both null.
 */
package com.jallanix.common;

import java.util.List;

/**
 * 列表工具
 */
public class ListUtil {

    /**
     * 两个列表的元素（按 equals）与顺序是否都相同
     */
    public static boolean compareList(List<?> list1, List<?> list2) {
        if (list1 == list2) return true;
        if (list1 == null || list2 == null) return false;
        if (list1.size() != list2.size()) return false;
        for (int i = 0; i < list1.size(); i++) {
            Object a = list1.get(i);
            Object b = list2.get(i);
            // A null element matches only another null.
            if (a == null ? b != null : !a.equals(b)) return false;
        }
        return true;
    }
}
