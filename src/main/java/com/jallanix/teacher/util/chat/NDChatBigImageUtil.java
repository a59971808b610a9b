/*
 * Lazily creates one shared instance with double-checked locking; the volatile field makes the
 * fully built object visible to other threads. The class defines nothing else.
 */
package com.jallanix.teacher.util.chat;

public class NDChatBigImageUtil {
    private static volatile NDChatBigImageUtil INSTANCE;
    private NDChatBigImageUtil(){
    }
    public static NDChatBigImageUtil getSingleton (){
        if (INSTANCE == null){
            synchronized (NDChatBigImageUtil.class){
                if (INSTANCE == null){
                    INSTANCE = new NDChatBigImageUtil();
                }
            }
        }
        return INSTANCE;
    }


}
