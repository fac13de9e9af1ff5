package org.devio.takephoto.model;

/**
 * Stand-in for TakePhoto's TImage: one picture taken or picked, as the path of its compressed copy,
 * a readable file (the original itself when no smaller copy could be made).
 */
public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
