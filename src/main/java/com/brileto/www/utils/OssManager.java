package com.brileto.www.utils;

import com.brileto.www.widget.OssManagerUtils;

/**
 * Uploads a local file to the file store under the given object key, in the background (the
 * store of {@link OssManagerUtils}), for callers that don't follow the upload.
 */
public class OssManager {

    public void upload(String objectKey, String localPath) {
        new OssManagerUtils().upload(objectKey, localPath);
    }
}
