/*
 * Serializable holder that pairs a list of FileDetailModel entries with one untyped extra object.
 * Java serialization of it succeeds only if the list implementation, each FileDetailModel and the
 * runtime object are serializable themselves.
 */
package com.beldetec.farmingworkhelp.intent;

import com.beldetec.farmingworkhelp.http.bean.common.FileDetailModel;

import java.io.Serializable;
import java.util.List;

public class PhotoDetailIntent implements Serializable {

    private List<FileDetailModel> fileDetailModels = null;
    private Object object;

    public List<FileDetailModel> getFileDetailModels() {
        return fileDetailModels;
    }

    public void setFileDetailModels(List<FileDetailModel> fileDetailModels) {
        this.fileDetailModels = fileDetailModels;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
