/*
 * Plain data holder for a file shared in chat: a title, file name, length, file path and
 * customType, each a bare getter and setter pair with no checks.
 */
package com.solbeza.tim.bean;

/**
 * 自定义文件消息(customType 6)
 */
public class CustomFileMessage {

    private String title;
    private String fileName;
    /**
     * length is a String, so any parsing or size formatting is left to the code that reads it.
     */
    private String length;
    private String filepath;
    private int customType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public int getCustomType() {
        return customType;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }

}
