/*
 * Plain holder pairing an input stream with two strings. The dir argument is returned as the name
 * and the url as the path. The stream is kept as given; nothing here opens or closes it.
 */
package app.cache.model;

import java.io.InputStream;

/**
 * 本地输入流实体类
 */
public class ResourceStream {
    private String name;
    private String path;
    private InputStream stream;

    public ResourceStream(String dir, String url, InputStream stream) {
        this.name = dir;
        this.path = url;
        this.stream = stream;
    }

    public String getPath() {
        return this.path;
    }

    public InputStream getStream() {
        return this.stream;
    }

    public String getName() {
        return this.name;
    }
}
