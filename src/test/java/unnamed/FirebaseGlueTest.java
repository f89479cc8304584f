package unnamed;

import static org.junit.Assert.*;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.FirebaseFirestoreException.Code;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.junit.Test;

/** Firebase glue that runs without an Android host: request bodies, parsers, Firestore, crash-report helpers. */
public class FirebaseGlueTest {

    @Test
    public void phoneSecondFactorBodyAndParsers() throws Exception {
        JSONObject body = new JSONObject(new RecaptchaCallWrapper("pending", "session", "123456", "tenant").toJson());
        assertEquals(1, body.getInt("mfaProvider"));
        assertEquals("session", body.getJSONObject("phoneVerificationInfo").getString("sessionInfo"));
        assertEquals("123456", body.getJSONObject("phoneVerificationInfo").getString("code"));
        assertEquals("pending", body.getString("mfaPendingCredential"));
        assertEquals("tenant", body.getString("tenantId"));
        JSONObject bare = new JSONObject(new RecaptchaCallWrapper("pending", null, null, null).toJson());
        assertEquals(0, bare.getJSONObject("phoneVerificationInfo").length());
        assertFalse(bare.has("tenantId"));

        SessionInfoParser session = new SessionInfoParser();
        session.parse("{\"phoneResponseInfo\":{\"sessionInfo\":\"s1\"}}");
        assertEquals("s1", session.sessionInfo);
        ProjectNumberParser project = new ProjectNumberParser();
        project.parse("{}");
        assertNull(project.projectNumber);
        try {
            new ProjectNumberParser().parse("not json");
            fail();
        } catch (ResponseFormatException e) {
            assertTrue(e.getMessage().contains("[not json]"));
        }
    }

    @Test
    public void aggregateResultsTakeTheCallersAliases() throws Exception {
        CredentialsProvider credentials = new CredentialsProvider();
        HashMap<String, String> aliases = new HashMap<>();
        aliases.put("aggregate_0", "count");
        AliasMapContinuation continuation = new AliasMapContinuation(new RemoteDatastore(credentials), aliases);
        Map<String, ProtoValue> fields = new HashMap<>();
        fields.put("aggregate_0", new ProtoValue(5L));
        Map result = (Map) continuation.then(Tasks.forResult(new AggregationQueryResponse(fields)));
        assertEquals(new ProtoValue(5L), result.get("count"));
        assertEquals(1, result.size());

        fields.put("aggregate_9", new ProtoValue(1L));
        try {
            continuation.then(Tasks.forResult(new AggregationQueryResponse(fields)));
            fail();
        } catch (AssertionError e) {
            assertTrue(e.getMessage().contains("aggregate_9 not present in aliasMap"));
        }

        Exception invalid = new FirebaseFirestoreException("bad", Code.INVALID_ARGUMENT);
        assertSame(invalid, thrownBy(continuation, Tasks.forException(invalid)));
        assertFalse(credentials.forceRefresh);
        Exception unauthenticated = new FirebaseFirestoreException("expired", Code.UNAUTHENTICATED);
        assertSame(unauthenticated, thrownBy(continuation, Tasks.forException(unauthenticated)));
        assertTrue(credentials.forceRefresh);

        ComponentRegistry registry = new ComponentRegistry();
        registry.store.register("auth", "provider");
        assertEquals("provider", new AliasMapContinuation(registry, "auth").get());
    }

    private static Exception thrownBy(AliasMapContinuation continuation, Task task) {
        try {
            continuation.then(task);
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    @Test
    public void writePreconditionsFollowWhatWasRead() throws Exception {
        WriteBatch batch = new WriteBatch(new Database("p", "(default)"));
        DocumentKey unread = new DocumentKey("rooms/u");
        DocumentKey missing = new DocumentKey("rooms/m");
        DocumentKey read = new DocumentKey("rooms/r");
        DocumentKey touched = new DocumentKey("rooms/t");
        Document seen = new Document(42L);
        batch.documents.put(missing, Document.NO_DOCUMENT);
        batch.documents.put(read, seen);
        batch.documents.put(touched, seen);
        batch.touchedKeys.add(touched);

        assertSame(MutationResult.EMPTY, batch.precondition(unread));
        assertSame(MutationResult.EMPTY, batch.precondition(touched));
        assertEquals(Boolean.FALSE, batch.precondition(missing).exists);
        assertSame(seen, batch.precondition(read).document);

        assertEquals(Boolean.TRUE, batch.preconditionForUpdate(unread).exists);
        assertEquals(Boolean.TRUE, batch.preconditionForUpdate(touched).exists);
        assertSame(seen, batch.preconditionForUpdate(read).document);
        try {
            batch.preconditionForUpdate(missing);
            fail();
        } catch (FirebaseFirestoreException e) {
            assertEquals(Code.INVALID_ARGUMENT, e.getCode());
        }
    }

    @Test
    public void conditionsMatchIndexPartsByPathAndKind() {
        FieldPathRef tags = new FieldPathRef("tags");
        IndexSpec.Part contains = new IndexSpec.Part(tags, IndexSpec.Part.Kind.CONTAINS);
        IndexSpec.Part ascending = new IndexSpec.Part(tags, IndexSpec.Part.Kind.ASCENDING);
        FieldCondition arrayContains = new FieldCondition(tags, FieldCondition.Op.ARRAY_CONTAINS_ANY);
        FieldCondition equal = new FieldCondition(tags, FieldCondition.Op.EQUAL);

        assertTrue(ConditionMatchers.matchesArrayContains(arrayContains, contains));
        assertFalse(ConditionMatchers.matchesArrayContains(arrayContains, ascending));
        assertTrue(ConditionMatchers.matchesArrayContains(equal, ascending));
        assertFalse(ConditionMatchers.matchesArrayContains(equal, contains));
        assertFalse(ConditionMatchers.matchesArrayContains(null, contains));
        assertFalse(ConditionMatchers.matchesArrayContains(
                new FieldCondition(new FieldPathRef("other"), FieldCondition.Op.EQUAL), ascending));

        assertTrue(ConditionMatchers.matchesOrderBy(new SortOrder(tags, 1), ascending));
        assertFalse(ConditionMatchers.matchesOrderBy(new SortOrder(tags, 2), ascending));
        assertTrue(ConditionMatchers.matchesOrderBy(new SortOrder(tags, 2),
                new IndexSpec.Part(tags, IndexSpec.Part.Kind.DESCENDING)));
        assertFalse(ConditionMatchers.matchesOrderBy(new SortOrder(tags, 1), contains));
    }

    @Test
    public void crashReportAppInfoAndPluginHelpers() throws Exception {
        AppInfo app = new AppInfo("id", "1", "1.0", null, "Flutter", null);
        AppInfo same = new AppInfo("id", "1", "1.0", null, "Flutter", null);
        AppInfo other = new AppInfo("id", "1", "1.0", "uuid", "Flutter", null);
        assertEquals(app, same);
        assertEquals(app.hashCode(), same.hashCode());
        assertNotEquals(app, other);
        assertNotEquals(app.hashCode(), other.hashCode());
        assertEquals("Application{identifier=id, version=1, displayVersion=1.0, organization=null, "
                + "installationUuid=null, developmentPlatform=Flutter, developmentPlatformVersion=null}", app.toString());

        PluginUtils utils = new PluginUtils(0);
        assertNotSame(utils.newCache(), utils.newCache());
        Task done = utils.then(new com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse(1L, "{}"));
        assertTrue(done.isSuccessful());
        assertNull(done.getResult());

        assertEquals(2, PluginUtils.parseSoundType("SystemSoundType.tick"));
        assertEquals(3, PluginUtils.parseSoundType("SystemSoundType.alert"));
        try {
            PluginUtils.parseSoundType("SystemSoundType.beep");
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof NoSuchFieldException);
        }

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> { });
        PluginUtils.closeQuietly(executor);
        assertTrue(executor.isTerminated());
        boolean[] closed = {false};
        PluginUtils.closeQuietly((AutoCloseable) () -> closed[0] = true);
        assertTrue(closed[0]);
        assertThrows(AssertionError.class, () -> PluginUtils.closeQuietly(null));

        assertEquals("Length too large: 53",
                assertThrows(IllegalArgumentException.class, () -> PluginUtils.throwLengthTooLarge(5, 3)).getMessage());
        assertEquals("at 4A",
                assertThrows(IllegalArgumentException.class, () -> PluginUtils.throwIllegalIndex(4, 'A', "at ")).getMessage());
        RuntimeException wrapped = assertThrows(RuntimeException.class,
                () -> PluginUtils.throwRuntime("bad: ", 7, new IllegalStateException()));
        assertEquals("bad: 7", wrapped.getMessage());
    }
}
