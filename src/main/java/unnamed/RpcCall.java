package unnamed;

/* A client's call to a remote method: cancel it, close the sending side, ask for responses. */
public abstract class RpcCall<ReqT, RespT> {
    public abstract void cancel(String message, Throwable cause);

    public abstract void halfClose();

    public abstract void request(int count);
}
