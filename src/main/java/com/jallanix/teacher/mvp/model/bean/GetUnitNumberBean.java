/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.jallanix.teacher.mvp.model.bean;

public class GetUnitNumberBean {
}
