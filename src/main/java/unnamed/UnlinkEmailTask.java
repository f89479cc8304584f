/*
 * Unlinks an email credential: execute checks for a non-empty session user id and a set
 * credential, wraps the credential in an UnlinkRequest and sends it over params.channel; onSuccess
 * later builds the result from app and authResponse, reports it to callbackRef with
 * request and completes the task.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class UnlinkEmailTask extends AuthTask {
   @Override
   public final void execute(TaskCompletionSource source, Params params) {
      completionCallback = new CompletionCallback(this, source);
      String userId = session.getUserId();
      params.getClass();
      Checks.checkNotEmpty(userId);
      AccountCredential credential = this.credential;
      Checks.checkNotNull(credential);
      UnlinkRequest request = new UnlinkRequest(credential, Params.DEFAULT);
      Channel channel = params.channel;
      channel.getClass();
      Checks.checkNotEmpty(userId);
      channel.send(userId, new RequestCallback(channel, request));
   }

   @Override
   public final void onSuccess() {
      UnlinkResult result = ResultFactory.create(app, authResponse);
      ((AuthTaskCallback) callbackRef).onResult(request, result);
      setResult(new SuccessResult(result));
   }

   @Override
   public final String getOperationName() {
      return "unlinkEmailCredential";
   }

   public UnlinkEmailTask(int type) {
      super(type);
   }
}
