package unnamed;

/* Metadata attached to a descriptor. */
public final class DescriptorMetadata {
}
