// Stand-in for the Tencent COS v4 SDK upload request.
package com.tencent.cos.model;

public class PutObjectRequest extends COSRequest {
    private String srcPath;

    public void setSrcPath(String srcPath) { this.srcPath = srcPath; }
    public String getSrcPath() { return srcPath; }
}
