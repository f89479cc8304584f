/*
 * Base of descriptors: a name with a parent or a UUID and postfix, metadata, and the data that a
 * subclass derives (data) from what it adds (extra).
 */
package unnamed;

import java.util.UUID;

public abstract class DescriptorBase {
    public final String name;
    public final DescriptorBase parent;
    public final UUID uuid;
    public final String postfix;
    public final DescriptorMetadata metadata;

    public DescriptorBase(String name, DescriptorBase parent, DescriptorMetadata metadata) {
        this(name, parent, null, null, metadata);
    }

    public DescriptorBase(String name, UUID uuid, String postfix, DescriptorMetadata metadata) {
        this(name, null, uuid, postfix, metadata);
    }

    private DescriptorBase(String name, DescriptorBase parent, UUID uuid, String postfix, DescriptorMetadata metadata) {
        this.name = name;
        this.parent = parent;
        this.uuid = uuid;
        this.postfix = postfix;
        this.metadata = metadata;
    }

    public abstract DescriptorData data();

    public abstract DescriptorData extra();
}
