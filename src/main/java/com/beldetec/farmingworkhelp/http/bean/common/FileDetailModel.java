package com.beldetec.farmingworkhelp.http.bean.common;

import android.net.Uri;

import java.io.Serializable;

/**
 * A picture shown or uploaded by the app: its server path (url) and, for a local pick, its Uri.
 */
public class FileDetailModel implements Serializable {

    public enum FileType {
        IMAGE
    }

    private String url;
    // Uri is not Serializable, so it is not carried through intents.
    private transient Uri uri;
    private FileType fileType;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public FileType getFileType() {
        return fileType;
    }

    public void setFileType(FileType fileType) {
        this.fileType = fileType;
    }
}
