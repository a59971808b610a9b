/*
 * Supplies a fixed set of seven eleven-digit strings. Each call builds a new ArrayList, so callers
 * can change the result without affecting later calls.
 */
package com.jallanix.login.config;

import java.util.ArrayList;
import java.util.List;

public class WhiteList {

    public static List<String> getWhiteList(){
        List<String>list = new ArrayList<>();
        list.add("19900000001");
        list.add("13600000000");
        list.add("13600000001");
        list.add("13600000002");
        list.add("19900000002");
        list.add("19900000003");
        list.add("19900000004");
        return list;
    }

}
