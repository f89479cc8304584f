/*
 * Describes a field's wire type, its Java kind and whether it repeats, and can be ordered.
 */
package unnamed;

public interface Versioned extends Comparable {
  public WireType wireType();
  public JavaKind javaType();
  public boolean isRepeated(); 
}
