/*
 * Adapts a Kotlin Result into the three-element error list or wrapped success value that
 * ResultListener takes. variant picks the shape: case 0 recognises CodedError, sends null details
 * and ignores any success value, while every other variant recognises DetailedError with its
 * details and forwards the success value as a List. Other throwables are described by class name,
 * toString and a cause-plus-stack-trace string in both cases.
 */
package unnamed;

import android.util.Log;

import java.util.List;

import kotlin.Unit;

public final class ResultListenerAdapter implements Callback1 {
   public final int variant;
   public final ResultListener callback;

   @Override
   public final Object invoke(Object input) {
      int variant = this.variant;
      ResultListener callback = this.callback;
      Result result = (Result) input;
      switch (variant) {
         case 0: {
            // unbox_impl yields the raw boxed value; exceptionOrNull_impl is non-null only for a
            // failure.
            Throwable t = Result.exceptionOrNull_impl(result.unbox_impl());
            if (t != null) {
               List args;
               if (t instanceof CodedError) {
                  Object[] values = new Object[3];
                  CodedError error = (CodedError) t;
                  values[0] = error.code;
                  values[1] = error.message;
                  values[2] = null;
                  args = Lists.listOf(values);
               } else {
                  // For example, IllegalStateException("x") becomes [IllegalStateException,
                  // java.lang.IllegalStateException: x, Cause: null, Stacktrace: ...].
                  args = Lists.listOf(new String[]{
                          t.getClass().getSimpleName()
                          , t.toString()
                          , "Cause: " + t.getCause() +
                          ", Stacktrace: " + Log.getStackTraceString(t)
                  });
               }
               callback.onResult(args);
            } else {
               // Success reports Lists.wrap(null), so any value in the Result is dropped for this
               // variant.
               callback.onResult(Lists.wrap(null));
            }
            return Unit.INSTANCE;
         }
         default: {
            Throwable t = Result.exceptionOrNull_impl(result.unbox_impl());
            if (t != null) {
               List args;
               if (t instanceof DetailedError) {
                  Object[] values = new Object[3];
                  DetailedError error = (DetailedError) t;
                  values[0] = error.code;
                  values[1] = error.message;
                  values[2] = error.details;
                  args = Lists.listOf(values);
               } else {
                  args = Lists.listOf(new String[]{
                          t.getClass().getSimpleName()
                          , t.toString()
                          , "Cause: " + t.getCause() +
                          ", Stacktrace: " + Log.getStackTraceString(t)
                  });
               }
               callback.onResult(args);
            } else {
               Object value = result.unbox_impl();
               // The success value is cast to List, so a non-list value throws ClassCastException
               // here.
               callback.onResult(Lists.wrap((List) (!Result.isFailure_impl(value) ? value : null)));
            }
            return Unit.INSTANCE;
         }
      }
   }

   public ResultListenerAdapter(ResultListener callback, int variant) {
      this.variant = variant;
      this.callback = callback;
   }
}
