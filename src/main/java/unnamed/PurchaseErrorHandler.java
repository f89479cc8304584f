/*
 * Turns a purchase error into a PurchaseResult for a suspended caller: it calls errorCallback with
 * itself, takes the continuation stored in the holder, maps the error's code, item id and
 * validation details, and resumes that continuation. A continuation must be stored beforehand, or
 * the handler fails after errorCallback has already run.
 */
package unnamed;

import dev.hyo.openiap.listener.OpenIapPurchaseErrorListener;

import java.util.List;


public final class PurchaseErrorHandler implements OpenIapPurchaseErrorListener {
   public final ErrorCallback errorCallback;
   public final ContinuationHolder<CancellableContinuation<PurchaseResult>> continuation;

   @Override
   public final void onPurchaseError(PurchaseError error) {
      error.getClass();
      this.errorCallback.invoke(this);
      Object resumer = continuation.value;
      if(resumer == null) {
         ObjectsUtil.fail("resumer");
         throw null;
      }
      CancellableContinuation pending = (CancellableContinuation) resumer;

      // Parsing runs inside a Kotlin Result so any throwable from parse becomes a failure, which
      // then maps to PurchaseErrorCode.Unknown; a code that parse rejects by throwing still yields
      // a result.
      Object codeResult;
      try {
         String code = error.getCode();
         codeResult = Result.constructor_impl(PurchaseErrorCode.Companion.parse(code));
      } catch (Throwable e) {
         codeResult = ResultUtils.createFailure(e);
      }

      PurchaseErrorCode errorCode = (PurchaseErrorCode) (Result.exceptionOrNull_impl(codeResult) != null ? PurchaseErrorCode.Unknown : codeResult);

      PurchaseError.Validation validation = error instanceof PurchaseError.Validation ? (PurchaseError.Validation) error : null;
      String itemId;
      // NetworkError never carries an item id, ResponseError takes responseItemId, and all other
      // kinds use the base itemId.
      if(error instanceof PurchaseError.NetworkError) {
         itemId = null;
      } else if(error instanceof PurchaseError.ResponseError) {
         itemId = ((PurchaseError.ResponseError) error).responseItemId;
      } else {
         itemId = error.itemId;
      }

      String detail = error.getDetail();
      String message = error.getMessage();
      // Status code, items, reason and recoverable are filled only for Validation errors; every
      // other kind leaves them null.
      Integer statusCode = validation != null ? validation.statusCode : null;
      List items = validation != null ? validation.items : null;
      String reason = validation != null ? validation.reason : null;
      Boolean recoverable = validation != null ? validation.recoverable : null;
      pending.resume(new PurchaseResult(errorCode, detail, recoverable, message, itemId, items, reason, statusCode));
   }

   public PurchaseErrorHandler(ErrorCallback errorCallback, ContinuationHolder continuation) {
      this.errorCallback = errorCallback;
      this.continuation = continuation;
   }
}
