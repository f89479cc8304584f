/*
 * Bundles several small callbacks and static helpers in one class. The constructors only set type,
 * which invoke reads, and each interface method does one fixed thing. onMessage hands a force flag
 * and a reply to background work and returns at once. onFailure logs a settings fetch error, and
 * then turns any fetch response into an already-completed task. The static helpers map sound type
 * names to int codes, build messages, throw argument errors and release resources.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class PluginUtils
implements CacheFactory, ListenerRegistry.Event, OnFailureListener, SuccessContinuation, MessageChannel.Handler {

    /**
     * Set to 3, 2 or 6 by the event constructors, or to any value by PluginUtils(int).
     */
    public final int type;

    public PluginUtils(int type) {
     this.type = type;
    }

    public PluginUtils(PlaybackListener.EventInfo inp, boolean whatever) {
        type = 3;
    }

    public PluginUtils(PlaybackListener.EventInfo inp, int whatever, long whatever1) {
        type = 2;
    }

    public PluginUtils(EventContext r) {
        type = 6;
    }

    @Override
    public void onMessage(Object message, MessageReply reply) {
        ArrayList results = new ArrayList();
        // message must be a list whose first item is the Boolean force flag, or a
        // ClassCastException is thrown; results starts empty and goes to the ReplyCollector with
        // the reply.
        Boolean force = (Boolean) ((ArrayList)message).get(0);

        ReplyCollector result = new ReplyCollector(results, reply);

        // The work runs on the plugin's cached thread pool, so onMessage returns before the task
        // has run.
        FlutterFirebasePlugin.cachedThreadPool.execute(new TaskRunnable(2, result, new LaunchContract.Outcome(force)));
    }

   @Override
   public Object newCache() {
        // Each call makes a new, empty map that can be used from several threads.
        return new ConcurrentHashMap();
   }

    @Override
    public void invoke(Object object) {
       PlaybackListener listener = (PlaybackListener) object;
       // Both branches only null-check the listener through getClass(), so every type behaves the
       // same here.
       switch (this.type) {
          case 2: {
            listener.getClass();
            return;
          }
          default: {
            listener.getClass();
            return;
          }
       }

    }

    @Override
    public void onFailure(Exception exc) {
       Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }

    @Override
    public Task then(Object object) {
       ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse)object;
       // The cast only checks the response's type; the returned task is already complete with a
       // null result.
       return Tasks.forResult(null);
    }

    /**
     * Tries each code from IntEnums.values(3) and returns the one whose name equals typeName: 1 is
     * click, 2 tick and 3 alert, so "SystemSoundType.tick" gives 2.
     */
    public static int parseSoundType(java.lang.String typeName) {
      try {
        for(int value : IntEnums.values(3)) {
           String name;
           if (value != 1) {
              if (value != 2) {
                 if (value != 3) {
                    // A code outside 1 to 3 makes throw null raise NullPointerException.
                    throw null;
                 }

                 name = "SystemSoundType.alert";
              } else {
                 name = "SystemSoundType.tick";
              }
           } else {
              name = "SystemSoundType.click";
           }

           if (name.equals(typeName)) {
              return value;
           }
        }

        // An unknown name raises NoSuchFieldException; the catch rethrows it, like any other
        // failure here, unchecked through sneakyThrow.
        throw new NoSuchFieldException(Texts.concat("No such SoundType: ", typeName));
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public static StringBuilder concatenate(String a, String b, String c, java.lang.String d, java.lang.String e) {
       StringBuilder buf = new StringBuilder(a);
       return buf.append(b).append(c).append(d).append(e);
   }

   public static void throwLengthTooLarge(int v, int min) {
        // The two numbers are joined with no separator: v 5 and min 3 give "Length too large: 53".
        throw new IllegalArgumentException("Length too large: " + v + min);
   }

   public static void throwIllegalIndex(int index, int v, String which) {
       StringBuilder buf = new StringBuilder(which);
       // v is appended as a single char, not as a number.
       throw new IllegalArgumentException(buf.append(index).append((char)v).toString());
   }

   public static void closeQuietly(Object resource) throws Exception {
      if (resource instanceof AutoCloseable) {
         ((AutoCloseable)resource).close();
      } else if (resource instanceof ExecutorService) {
         ExecutorService executor = (ExecutorService)resource;
         // The common pool is never shut down here.
         if (executor != ForkJoinPool.commonPool()) {
            // Shuts down the executor, then waits a day at a time until it terminates. The first
            // interrupt switches to shutdownNow. The thread's interrupt flag is set again once
            // termination is seen.
            boolean terminated = executor.isTerminated();
            if (!terminated) {
               executor.shutdown();
               boolean interrupted = false;

               while(true) {
                  if (terminated) {
                     if (interrupted) {
                        Thread.currentThread().interrupt();
                     }
                     break;
                  }

                  try {
                     terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                     continue;
                  } catch (InterruptedException e) {
                     if (!interrupted) {
                        executor.shutdownNow();
                        interrupted = true;
                        continue;
                     }
                  }
               }
            }
         }
      } else if (resource instanceof TypedArray) {
         ((TypedArray)resource).recycle();
      } else if (resource instanceof MediaMetadataRetriever) {
         ((MediaMetadataRetriever)resource).release();
      } else if (resource instanceof MediaDrm) {
         ((MediaDrm)resource).release();
      } else {
         Unreachable.fail();
      }
   }

   public static void throwRuntime(String message, Object value, Throwable cause) {
        // value follows message directly: "bad: " and 7 give "bad: 7".
        message = new StringBuilder(message + value).toString();
        throw new RuntimeException(message, cause);
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable, checked or
        // not, escapes undeclared; the declared return value is never produced.
        throw (T) thrown;
   }

}
