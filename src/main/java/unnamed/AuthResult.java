/*
 * Immutable result of an authentication step holding the user, token store, credential and request
 * code; the getters return the stored references, and tokenStore has no getter here.
 */
package unnamed;

public final class AuthResult extends AuthResultBase {
   public final FirebaseUser user;
   public final TokenStore tokenStore;
   public final Credential credential;
   public final Integer requestCode;

   @Override
   public final UserInfo getUser() {
      return user;
   }

   @Override
   public final Integer getRequestCode() {
      return requestCode;
   }

   @Override
   public final Credential getCredential() {
      return credential;
   }

   public AuthResult(FirebaseUser user, TokenStore tokenStore, Credential credential, Integer requestCode) {
      this.user = user;
      this.tokenStore = tokenStore;
      this.credential = credential;
      this.requestCode = requestCode;
   }
}
