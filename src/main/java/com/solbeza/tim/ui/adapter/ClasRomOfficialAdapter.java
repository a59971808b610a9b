/*
 * Reuses OfficialAccountsAdapter unchanged; the constructor only calls the parent's no-argument
 * constructor.
 */
package com.solbeza.tim.ui.adapter;

/**
 * 教室号公众号的消息列表：消息和课程公众号一样是CustomCourseMessage自定义消息
 */
public class ClasRomOfficialAdapter extends OfficialAccountsAdapter {

    public ClasRomOfficialAdapter() {
        super();
    }
}
