/*
 * Passes cancel, halfClose and request straight to the call returned by delegate(), which the
 * subclass supplies. A subclass may override cancel and halfClose but not request or toString.
 * toString names the delegate.
 */
package unnamed;

public abstract class ForwardingClientCall<ReqT, RespT> extends RpcCall<ReqT, RespT> {
   public abstract RpcCall<?, ?> delegate();

   @Override
   public void cancel(String message, Throwable cause) {
      this.delegate().cancel(message, cause);
   }

   @Override
   public void halfClose() {
      this.delegate().halfClose();
   }

   @Override
   public final void request(int count) {
      this.delegate().request(count);
   }

   @Override
   public final String toString() {
      ObjectDescriber.Builder helper = ObjectDescriber.of(this);
      helper.add(this.delegate(), "delegate");
      return helper.toString();
   }

}
