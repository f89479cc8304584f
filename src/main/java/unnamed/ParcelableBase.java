/*
 * Gives subclasses a fixed describeContents of 0, meaning no file descriptors.
 */
package unnamed;

public abstract class ParcelableBase implements ParcelableEntity {
    @Override
    public final int describeContents() {
        return 0;
    }
}
