package unnamed;

import static org.junit.Assert.*;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.*;
import org.junit.Test;

public class CoreUtilitiesTest {
    @Test
    public void dateRetargetClassGivesAnInstant() {
        assertEquals("1970-01-01T00:00:01.500Z", j$.util.DateRetargetClass.toInstant(new Date(1500)).toString());
        assertEquals("1969-12-31T23:59:58.500Z", j$.util.DateRetargetClass.toInstant(new Date(-1500)).toString());
    }

    @Test
    public void hashAndAlphabet() {
        Sha256HashFunction sha = new Sha256HashFunction();
        assertEquals(32, sha.bytes);
        assertEquals("Hashing.sha256()", sha.toString());
        assertTrue(sha.supportsClone);
        byte[] alphabet = Base64Alphabets.STANDARD_ALPHABET;
        assertEquals(64, alphabet.length);
        assertEquals('/', alphabet[63]);
        assertArrayEquals("é".getBytes(StandardCharsets.UTF_8), ByteSequence.Companion.fromUtf8("é").bytes);
    }

    @Test
    public void functionCallEvaluatorCallsScopeFunctions() {
        ScriptValue result = new ScriptValue() { };
        ScriptFunction f = (s, args) -> args.isEmpty() ? null : result;
        ScriptScope scope = new ScriptScope().define("f", f).define("v", result);
        FunctionCallEvaluator evaluator = new FunctionCallEvaluator();
        assertSame(result, evaluator.callFunction("f", scope, new ArrayList<>(List.of(1))));
        assertEquals("Command not found: g",
                assertThrows(IllegalArgumentException.class, () -> evaluator.callFunction("g", scope, new ArrayList<>())).getMessage());
        assertEquals("Function v is not defined",
                assertThrows(IllegalArgumentException.class, () -> evaluator.callFunction("v", scope, new ArrayList<>())).getMessage());
    }

    @Test
    public void childCountMapperCountsChildren() {
        Node leaf = new Node(Node.Type.LEAF, List.of());
        Node parent = new Node(Node.Type.PARENT, List.of(leaf, leaf, leaf));
        Input input = new Input() { };
        assertEquals(3, ((ResultValue) new ChildCountMapper(in -> new ResultValue(parent)).invoke(input)).value);
        assertSame(ResultValue.ABSENT, new ChildCountMapper(in -> new ResultValue(leaf)).invoke(input));
        assertSame(ResultValue.ABSENT, new ChildCountMapper(in -> ResultValue.ABSENT).invoke(input));
        assertSame(Failure.INSTANCE, new ChildCountMapper(in -> new ResultValue(new Node(null, null))).invoke(input));
        assertSame(Failure.INSTANCE, new ChildCountMapper(in -> "not a result").invoke(input));
    }

    @Test
    public void flagValuesOrderAndVerify() {
        FlagValue no = new FlagValue(false);
        FlagValue yes = new FlagValue(true);
        assertTrue(no.compareTo(yes) < 0 && yes.compareTo(no) > 0);
        assertEquals(0, yes.compareTo(new FlagValue(true)));
        assertEquals(yes, new FlagValue(true));
        assertEquals(yes.hashCode(), new FlagValue(true).hashCode());
        ConfigValue lower = new ConfigValue() {
            public int typeRank() { return 1; }
            public int compareTo(Object o) { return 0; }
        };
        assertTrue(no.compareTo(lower) > 0);
        assertTrue(FlagPredicate.INSTANCE.isInRange(FlagValues.ENABLED));
        assertFalse(FlagPredicate.INSTANCE.isInRange(7));
    }

    @Test
    public void exceptionMessagesAndKeyParameters() {
        assertEquals("Field 'a' is required for type with serial name 'T', but it was missing",
                new MissingFieldException("T", new ArrayList<>(List.of("a"))).getMessage());
        assertEquals("Fields [a, b] are required for type with serial name 'T', but they were missing",
                new MissingFieldException("T", new ArrayList<>(List.of("a", "b"))).getMessage());
        assertTrue(new CodedOutputException(1, 2, 3, null).getMessage().endsWith("Pos: 1, limit: 2, len: 3"));
        AesSivParameters params = new AesSivParameters(64, OutputPrefixVariant.TINK);
        assertEquals(params, new AesSivParameters(64, OutputPrefixVariant.TINK));
        assertEquals(params.hashCode(), new AesSivParameters(64, OutputPrefixVariant.TINK).hashCode());
        assertNotEquals(params, new AesSivParameters(32, OutputPrefixVariant.TINK));
        assertEquals("AesSiv Parameters (variant: TINK, 64-byte key)", params.toString());
        assertFalse(new AesSivParameters(64, OutputPrefixVariant.NO_PREFIX).hasIdRequirement());
    }

    @Test
    public void eciesPublicKeySerializes() throws Exception {
        EciesPublicKeyManager manager = new EciesPublicKeyManager();
        SerializedKey key = manager.serialize(new EciesKeyData(new EciesKeyData.Parameters(OutputPrefixVariant.TINK), new byte[]{1}, new byte[]{2, 3}, 7));
        assertEquals("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey", key.typeUrl);
        assertArrayEquals(new byte[]{8, 0, 26, 1, 1, 34, 2, 2, 3}, key.value.bytes);
        assertEquals(KeyMaterialKind.PUBLIC, key.kind);
        assertEquals(7, (int) key.idRequirement);
        assertThrows(GeneralSecurityException.class, () -> manager.serialize(new EciesKeyData(new EciesKeyData.Parameters(OutputPrefixVariant.NO_PREFIX), new byte[0], new byte[0], 7)));
        assertThrows(GeneralSecurityException.class, () -> manager.serialize(new EciesKeyData(new EciesKeyData.Parameters(OutputPrefixVariant.CRUNCHY), new byte[0], new byte[0], null)));
        assertThrows(ClassCastException.class, () -> manager.serialize(new CryptoKey() { }));
    }

    @Test
    public void derivedDescriptorMergesData() {
        Map<String, Object> extra = new HashMap<>(Map.of("b", 3, "c", 4));
        DerivedDescriptor descriptor = new DerivedDescriptor("d", UUID.randomUUID(), "p", new DescriptorData(Map.of("a", 1, "b", 2)), null) {
            public DescriptorData extra() { return new DescriptorData(extra); }
        };
        assertEquals(Map.of("a", 1, "b", 3, "c", 4), descriptor.data().value);
        extra.put("a", 0);
        assertEquals(0, descriptor.data().value.get("a"));
        assertThrows(IllegalStateException.class, () -> new DerivedDescriptor("d", null, new DescriptorData(null), null) {
            public DescriptorData extra() { return null; }
        });
    }

    @Test
    public void forwardingClientCallForwards() {
        List<String> calls = new ArrayList<>();
        RpcCall<Object, Object> target = new RpcCall<Object, Object>() {
            public void cancel(String message, Throwable cause) { calls.add("cancel " + message); }
            public void halfClose() { calls.add("halfClose"); }
            public void request(int count) { calls.add("request " + count); }
            public String toString() { return "target"; }
        };
        ForwardingClientCall<Object, Object> call = new ForwardingClientCall<Object, Object>() {
            public RpcCall<?, ?> delegate() { return target; }
        };
        call.cancel("stop", null);
        call.halfClose();
        call.request(2);
        assertEquals(List.of("cancel stop", "halfClose", "request 2"), calls);
        assertTrue(call.toString().endsWith("{delegate=target}"));
    }

    @Test
    public void predictiveBackRegistersBothCallbacks() {
        List<Integer> priorities = new ArrayList<>();
        List<OnBackInvokedCallback> callbacks = new ArrayList<>();
        OnBackInvokedDispatcher dispatcher = new OnBackInvokedDispatcher() {
            public void registerOnBackInvokedCallback(int priority, OnBackInvokedCallback callback) { priorities.add(priority); callbacks.add(callback); }
            public void unregisterOnBackInvokedCallback(OnBackInvokedCallback callback) { }
        };
        int[] backs = {0};
        new PredictiveBackController(() -> backs[0]++).registerCallbacks(dispatcher);
        assertEquals(List.of(0, 1000000), priorities);
        callbacks.get(1).onBackInvoked();
        assertEquals(1, backs[0]);
        new PredictiveBackController().registerCallbacks(dispatcher);
        callbacks.get(2).onBackInvoked();
        assertEquals(1, backs[0]);
    }
}
