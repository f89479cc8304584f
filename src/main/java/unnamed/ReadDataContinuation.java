/*
 * Holds the suspended state of DataStoreImpl.readDataAndUpdateCache as a coroutine continuation.
 * The fields keep the function's saved locals and its resume label across suspensions, and
 * invokeSuspend stores the incoming result and re-enters the function with this object so that it
 * resumes where it left off.
 */
package unnamed;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "androidx.datastore.core.DataStoreImpl", f = "DataStoreImpl.kt", l = {305, 314, 322}, m = "readDataAndUpdateCache", v = 1)
public final class ReadDataContinuation extends ContinuationImpl
{
   public boolean requireRead;
   public CacheState cached;
   public Object result;
   public int label;
   public final DataStoreImpl<Object> dataStore;

   public ReadDataContinuation(DataStoreImpl<Object> dataStore, Continuation<? super ReadDataContinuation> continuation)
   {
      super((Continuation) continuation);
      this.dataStore = dataStore;
   }

   @Override
   public final Object invokeSuspend(Object result)
   {
      this.result = result;
      // Sign bit marks the state machine as resumed
      this.label |= Integer.MIN_VALUE;
      // The false argument is passed each time the function is re-entered; the state saved in this
      // continuation decides where it resumes.
      return DataStoreImpl.readDataAndUpdateCache(this.dataStore, false, this);
   }
}
