/*
 * Empty classroom View and Model interfaces that add nothing beyond IView and IModel.
 */
package com.jallanix.ss.mvp.classroom.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ClassRoomContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
