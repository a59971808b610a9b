/*
 * Holder for one entry of a local file list. It keeps the File object next to its name, size, time
 * and path already turned into display strings, plus a flag for choosing entries. The strings are
 * set apart from the File, so nothing here keeps them matching if either one changes.
 */
package com.jallanix.ss.mvp.usercenter.model.bean;

import java.io.File;

/**
 * One file of the local file folder.
 */
public class LocalFileDataBean {
    private File file;
    private String fileName;
    private String fileSize;
    private String fileChannelTime;
    private String filePath;
    /**
     * Defaults to false, so every entry starts unselected.
     */
    private boolean select;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileChannelTime() {
        return fileChannelTime;
    }

    public void setFileChannelTime(String fileChannelTime) {
        this.fileChannelTime = fileChannelTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
