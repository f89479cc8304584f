package unnamed;

/** How a picked image is to be sized: the largest width and height (null for any) and the quality, 0 to 100. */
public final class ImageOptions {
    public final Double maxWidth;
    public final Double maxHeight;
    public final long quality;

    public ImageOptions(Double maxWidth, Double maxHeight, long quality) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.quality = quality;
    }
}
