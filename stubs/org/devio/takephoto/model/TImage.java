// Stand-in for the TakePhoto library's picked image (org.devio.takephoto.model.TImage).
package org.devio.takephoto.model;

public class TImage {

    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    /** The file the pick produced (cropped and compressed as asked). */
    public String getCompressPath() {
        return compressPath;
    }
}
