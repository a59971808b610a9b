package com.jallanix.login.mvp.model.bean;

/**
 * 账号校验（v1/users/chkloginid）的 data，页面只看 errcode
 */
public class LoginIdVerifyBean {
}
