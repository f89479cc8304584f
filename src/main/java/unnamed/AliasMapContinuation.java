/*
 * An object with two roles, chosen by how target and argument are typed. get looks up the argument
 * string in a ComponentRegistry's store. then, used as a Task Continuation, turns an aggregation
 * query response into a map keyed by the caller's aliases. Calling a method for the other role
 * fails with ClassCastException on the casts.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AliasMapContinuation implements Continuation, CallbackInterface {
    public final Object target;
    public final Serializable argument;

    public AliasMapContinuation(Object target, Serializable argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object get() {
        ComponentRegistry registry = (ComponentRegistry) this.target;
        return registry.store.lookup((String) this.argument);
    }

    @Override
    public Object then(Task task) throws Exception {
        RemoteDatastore datastore = (RemoteDatastore) this.target;
        HashMap aliasMap = (HashMap) this.argument;
        if (!task.isSuccessful()) {
            // An expired token is invalidated before the failure is rethrown
            if (task.getException() instanceof FirebaseFirestoreException
                    && ((FirebaseFirestoreException) task.getException()).getCode()
                    == FirebaseFirestoreException.Code.UNAUTHENTICATED) {
                datastore.credentialsProvider.invalidateToken();
            }
            // A failed task always ends by rethrowing its exception; only an UNAUTHENTICATED
            // failure invalidates the token first.
            throw task.getException();
        }
        HashMap<String, ProtoValue> result = new HashMap<>();
        // Each aggregate field in the response is named with the key that aliasMap maps to the
        // caller's alias.
        Iterator<Map.Entry<String, ProtoValue>> iterator = ((AggregationQueryResponse) task.getResult()).getResult().getAggregateFieldsMap().entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, ProtoValue> entry = iterator.next();
            boolean containsKey = aliasMap.containsKey(entry.getKey());
            // Checks that every returned field name is a key of aliasMap, and formats the message
            // with that name.
            Assert.hardAssert("%s not present in aliasMap", containsKey, new Object[]{entry.getKey()});
            // For example, aliasMap {"aggregate_0": "count"} and the response field "aggregate_0"
            // = 5 give {"count": 5}.
            result.put((String) aliasMap.get(entry.getKey()), entry.getValue());
        }

        return result;
    }
}
