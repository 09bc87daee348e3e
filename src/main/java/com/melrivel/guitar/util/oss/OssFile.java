/*
 * Each file entry doubles as a LitePal row, so a collected file is saved and read back as this
 * same type.
 */
package com.melrivel.guitar.util.oss;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * A file of a lesson's folder on OSS: fileName is the key's last part, fileId the whole key. Saved
 * with LitePal when collected; Serializable, so a list of them travels in an Intent.
 */
public class OssFile extends LitePalSupport implements Serializable {
    private String fileName;
    private String fileId;

    /**
     * LitePal needs a no-argument constructor to rebuild objects when reading rows back.
     */
    public OssFile() {
    }

    public OssFile(String fileName, String fileId) {
        this.fileName = fileName;
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileId() {
        return fileId;
    }
}
