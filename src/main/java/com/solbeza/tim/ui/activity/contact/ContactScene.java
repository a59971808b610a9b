/*
 * Describes how the contact list is opened: newContactScene builds a browse scene (type 0) with a
 * title, and newChoiceScene builds a selection scene (type 1) with multi-choice, selection limit,
 * title and confirm text. Callers serialize it with fastjson into an intent extra, and clone gives
 * an independent copy.
 */
package com.solbeza.tim.ui.activity.contact;

/**
 * 通讯录的使用场景：type 0 浏览通讯录，1 选择联系人(可多选，最多limitCount个)。可用fastjson传递。
 */
public class ContactScene implements Cloneable {

    public int type;
    public boolean enableMultiChoice;
    /**
     * These defaults hold whenever the object comes from the no-argument constructor, including
     * when fastjson parses JSON that lacks the field.
     */
    public int limitCount = 9;
    public String title = "通讯录";
    public String confirmTip = "发送";

    public ContactScene() {
    }

    public static ContactScene newContactScene(String title) {
        ContactScene scene = new ContactScene();
        scene.type = 0;
        scene.title = title;
        return scene;
    }

    public static ContactScene newChoiceScene(boolean enableMultiChoice, int limitCount, String title, String confirmTip) {
        ContactScene scene = new ContactScene();
        scene.type = 1;
        scene.enableMultiChoice = enableMultiChoice;
        scene.limitCount = limitCount;
        scene.title = title;
        scene.confirmTip = confirmTip;
        return scene;
    }

    @Override
    public ContactScene clone() {
        try {
            // Object.clone copies the fields shallowly; every field is a primitive or an immutable
            // String, so the copy shares nothing mutable with the original.
            return (ContactScene) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen because the class implements Cloneable; wrapping it as AssertionError
            // spares callers a checked exception.
            throw new AssertionError(e);
        }
    }
}
