/*
 * Sets up SHA-256 hashing once: the constructor fetches a MessageDigest as prototype, records its
 * digest length, fixes the toString label and probes whether the prototype clones.
 */
package unnamed;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256HashFunction extends BaseHashFunction implements Serializable {
   public final MessageDigest prototype;
   public final int bytes;
   public final String name;
   public final boolean supportsClone;

   public Sha256HashFunction() {
      super(0);
      MessageDigest digest;
      try {
         digest = MessageDigest.getInstance("SHA-256");
      } catch (NoSuchAlgorithmException e) {
         ErrorUtils.rethrow(e);
         // Ends this branch by throwing, so digest counts as assigned below.
         throw null;
      }
      prototype = digest;
      bytes = prototype.getDigestLength();
      name = "Hashing.sha256()";
      boolean cloneable = false;
      try {
         // The copy is discarded; only whether clone throws decides supportsClone.
         prototype.clone();
         cloneable = true;
      } catch (CloneNotSupportedException e) {}
      supportsClone = cloneable;
   }

   @Override
   public final String toString() {
      return name;
   }
}
