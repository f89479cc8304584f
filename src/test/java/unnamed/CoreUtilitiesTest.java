/*
 * Pins the behaviour of small utility classes. These include date conversion, the base64 alphabet,
 * error messages, key parameters, flag ordering, a script function call and a child-count mapper.
 * Key serialization, descriptor data merging, call forwarding and back-callback registration are
 * covered too.
 */
package unnamed;

import static org.junit.Assert.*;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;
import java.security.GeneralSecurityException;
import java.util.*;
import org.junit.Test;

public class CoreUtilitiesTest {
    @Test
    public void smallConverters() {
        // A Date 1500 ms before the epoch converts to the Instant 1.5 seconds before midnight.
        assertEquals("1969-12-31T23:59:58.500Z", j$.util.DateRetargetClass.toInstant(new Date(-1500)).toString());
        assertEquals(32, new Sha256HashFunction().bytes);
        assertEquals('/', Base64Alphabets.STANDARD_ALPHABET[63]);
        assertEquals("Fields [a, b] are required for type with serial name 'T', but they were missing",
                new MissingFieldException("T", new ArrayList<>(List.of("a", "b"))).getMessage());
        var aes = new AesSivParameters(64, OutputPrefixVariant.TINK);
        // Equal parameters hash the same, and toString lists the variant and the key size.
        assertEquals(aes.hashCode(), new AesSivParameters(64, OutputPrefixVariant.TINK).hashCode());
        assertEquals("AesSiv Parameters (variant: TINK, 64-byte key)", aes.toString());
        // false orders before true.
        assertTrue(new FlagValue(false).compareTo(new FlagValue(true)) < 0);
        assertTrue(FlagPredicate.INSTANCE.isInRange(FlagValues.ENABLED));
        assertFalse(FlagPredicate.INSTANCE.isInRange(7));
    }

    @Test
    public void evaluatorAndMapper() {
        ScriptValue result = new ScriptValue() { };
        ScriptFunction f = (scope, args) -> result;
        var scope = new ScriptScope().define("f", f);
        var evaluator = new FunctionCallEvaluator();
        // callFunction looks the name up in the scope and returns whatever the function returns.
        assertSame(result, evaluator.callFunction("f", scope, new ArrayList<>()));
        // An unknown name raises IllegalArgumentException, and the message names it.
        assertEquals("Command not found: g",
                assertThrows(IllegalArgumentException.class, () -> evaluator.callFunction("g", scope, null)).getMessage());
        var leaf = new Node(Node.Type.LEAF, List.of());
        var parent = new Node(Node.Type.PARENT, List.of(leaf, leaf));
        // The mapper counts the children of the node carried in the input's ResultValue, two here,
        // and returns Failure when the input is not a ResultValue.
        assertEquals(2, ((ResultValue) new ChildCountMapper(in -> new ResultValue(parent)).apply(null)).value);
        assertSame(Failure.INSTANCE, new ChildCountMapper(in -> "not a result").apply(null));
    }

    @Test
    public void keysAndDescriptors() throws Exception {
        var manager = new EciesPublicKeyManager();
        var params = new EciesKeyData.Parameters(OutputPrefixVariant.TINK);
        var key = manager.serialize(new EciesKeyData(params, new byte[]{1}, new byte[]{2}, 7));
        // The serialized bytes of a key with the TINK variant are pinned exactly.
        assertArrayEquals(new byte[]{26, 1, 1, 34, 1, 2}, key.value.bytes);
        var raw = new EciesKeyData(new EciesKeyData.Parameters(OutputPrefixVariant.NO_PREFIX), new byte[0], new byte[0], 7);
        // A key with the NO_PREFIX variant and empty arrays is rejected.
        assertThrows(GeneralSecurityException.class, () -> manager.serialize(raw));
        var descriptor = new DerivedDescriptor("d", UUID.randomUUID(), "p", new DescriptorData(Map.of("a", 1, "b", 2)), null) {
            public DescriptorData extra() { return new DescriptorData(Map.of("b", 3)); }
        };
        // data() merges the base data with extra(), and extra wins where both have a key, so b
        // becomes 3.
        assertEquals(Map.of("a", 1, "b", 3), descriptor.data().value);
    }

    @Test
    public void forwardingAndBackCallbacks() {
        List<Object> calls = new ArrayList<>();
        var target = new RpcCall<Object, Object>() {
            public void cancel(String message, Throwable cause) { calls.add(message); }
            public void halfClose() { }
            public void request(int count) { calls.add(count); }
        };
        var call = new ForwardingClientCall<Object, Object>() {
            public RpcCall<?, ?> delegate() { return target; }
        };
        // cancel and request are forwarded to the delegate unchanged.
        call.cancel("stop", null);
        call.request(2);
        var dispatcher = new OnBackInvokedDispatcher() {
            public void registerOnBackInvokedCallback(int priority, OnBackInvokedCallback cb) { calls.add(priority); calls.add(cb); }
            public void unregisterOnBackInvokedCallback(OnBackInvokedCallback cb) { }
        };
        // registerCallbacks registers two callbacks, one at priority 0 and one at 1000000, and
        // invoking the second one runs the back action.
        new PredictiveBackController(() -> calls.add("back")).registerCallbacks(dispatcher);
        ((OnBackInvokedCallback) calls.get(5)).onBackInvoked();
        assertEquals(List.of("stop", 2, 0, calls.get(3), 1000000, calls.get(5), "back"), calls);
    }
}
