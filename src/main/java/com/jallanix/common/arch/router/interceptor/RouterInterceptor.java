/*
 * Declares an empty public class that has no fields, constructors or methods, so it holds no
 * state.
 */
package com.jallanix.common.arch.router.interceptor;

public class RouterInterceptor {

}
