package org.devio.takephoto.model;

/**
 * Stand-in for TakePhoto's TImage: one picture taken or picked, as the path of the readable
 * original file and the path of its compressed copy (the same file when no smaller copy was made).
 */
public class TImage {
    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
