/* Stand-in for MVPArms (com.jess.arms, not served): a screen whose destruction ends its requests. */
package com.jess.arms.base;

import io.reactivex.subjects.Subject;

public interface Lifecycleable {
    Subject<Object> provideLifecycleSubject();
}
