/*
 * Waits for a Task to finish and then gives the stored Intent to its IntentCompletion handler,
 * whatever the task's outcome was.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class IntentCompleteListener implements OnCompleteListener {

    public final IntentCompletion handler;
    public final Intent intent;

    public IntentCompleteListener(
           IntentCompletion handler,
           Intent intent){
        this.handler = handler;
        this.intent = intent;
    }
    @Override
    public final void onComplete(final Task task){
         this.handler.complete(this.intent);
    }


}
