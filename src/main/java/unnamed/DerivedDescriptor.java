/*
 * A descriptor whose data is the fixed base data merged with what the subclass supplies through
 * extra(). Both constructors run Checks.verify on base.value before storing base. A null base
 * throws NullPointerException on that field read.
 */
package unnamed;

import java.util.UUID;

public abstract class DerivedDescriptor extends DescriptorBase {
    public final DescriptorData base;

    public DerivedDescriptor(String name, DescriptorBase parent, DescriptorData base, DescriptorMetadata metadata) {
        super(name, parent, metadata);
        Checks.verify(base.value);
        this.base = base;
    }

    @Override // unnamed.DescriptorBase
    public final DescriptorData data() {
        // The merge is recomputed on every call, nothing is cached.
        return DescriptorData.merge(this.base, extra());
    }

    public DerivedDescriptor(String name, UUID uuid, String postfix, DescriptorData base, DescriptorMetadata metadata) {
        super(name, uuid, postfix, metadata);
        Checks.verify(base.value);
        this.base = base;
    }
}
