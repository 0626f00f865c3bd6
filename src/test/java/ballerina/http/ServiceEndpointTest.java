/*
 * Drives service_endpoint functions through the Strand's flags: cancel, blockedOnExtern with
 * returnValue, and yield with resumeIndex. The listener is never initialised, so whenever a native
 * does run, it fails, and a test can tell whether it ran.
 */
package ballerina.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.Test;

/**
 * The rules that every call of service_endpoint follows: cancellation, the error-or-nil result of
 * the externs, and suspending and resuming through frames.
 */
public class ServiceEndpointTest {

    // A listener that was never initialised, so any native call on it fails.
    private final ObjectValue listener = new $value$Listener((BObjectType) ___init.$type$Listener);

    @Test
    public void cancelledStrandThrowsBeforeAnyNativeCall() {
        Strand strand = new Strand();
        // With cancel set, each call throws the cancelled-future error before doing any work. The
        // error has no cause, and the config keeps its one filter.
        strand.cancel = true;
        // The expected message is taken from BallerinaErrors rather than written out.
        String cancelled = BallerinaErrors.createCancelledFutureError().getMessage();
        ErrorValue error = assertThrows(ErrorValue.class, () -> service_endpoint.externStart(strand, listener, true));
        assertEquals(cancelled, error.getMessage());
        assertNull(error.getCause());

        MapValueImpl config = AuthFiltersTest.config(null, "A");
        error = assertThrows(ErrorValue.class, () -> service_endpoint.addAttributeFilter(strand, config, true));
        assertEquals(cancelled, error.getMessage());
        assertEquals(1, ((ArrayValue) config.get("filters")).size());
    }

    @Test
    public void externGivesAnErrorOrNilAndThrowsOtherwise() {
        Strand strand = new Strand();
        // Resumed while blocked on extern, the call takes returnValue and does not run the native,
        // which would fail on this listener.
        strand.blockedOnExtern = true;
        // returnValue is unset here, so the call gives null, and it clears blockedOnExtern.
        assertNull(service_endpoint.externStart(strand, listener, true));
        assertFalse(strand.blockedOnExtern);

        ErrorValue returned = new ErrorValue(BTypes.typeError, "bind failed", null);
        strand.blockedOnExtern = true;
        strand.returnValue = returned;
        // An error in returnValue is handed back as the very same object.
        assertSame(returned, service_endpoint.externStart(strand, listener, true));

        strand.blockedOnExtern = true;
        strand.returnValue = "listening";
        // A returnValue that is neither nil nor an error makes the call throw.
        assertThrows(ErrorValue.class, () -> service_endpoint.externStart(strand, listener, true));

        // blockedOnExtern is no longer set, so this call runs the native. With no endpoint on the
        // uninitialised listener, that fails with a NullPointerException, which comes back
        // wrapped, carrying the same message.
        ErrorValue interop = assertThrows(ErrorValue.class, () -> service_endpoint.externStart(strand, listener, true));
        assertTrue(interop.getCause() instanceof NullPointerException);
        assertEquals(interop.getCause().getMessage(), interop.getMessage());
    }

    @Test
    public void yieldedCallPushesItsFrameAndFinishesOnResume() {
        Strand strand = new Strand();
        MapValueImpl config = AuthFiltersTest.config(AuthFiltersTest.auth(2), "A", "B", "C");
        strand.yield = true;
        // With yield set, the call gives null at once and pushes one frame, and the three filters
        // are still unchanged.
        assertNull(service_endpoint.addAuthFilters(strand, config, true));
        assertEquals(1, strand.resumeIndex);
        assertEquals(3, ((ArrayValue) config.get("filters")).size());

        strand.yield = false;
        // Resumed without yield, the call pops its frame, so resumeIndex returns to 0, and it
        // finishes the insert at position 2.
        assertNull(service_endpoint.addAuthFilters(strand, config, true));
        assertEquals(0, strand.resumeIndex);
        assertEquals("[A, B, AuthnFilter, AuthzFilter, C]", AuthFiltersTest.filters(config));

        // An extern that yields is resumed with the native's result in returnValue.
        listener.set("port", 0L);
        // The extern yields the same way: one frame, then resuming while blocked on extern returns
        // the error put in returnValue.
        strand.yield = true;
        assertNull(service_endpoint.externInitEndpoint(strand, listener, true));
        assertEquals(1, strand.resumeIndex);
        ErrorValue returned = new ErrorValue(BTypes.typeError, "init failed", null);
        strand.yield = false;
        strand.blockedOnExtern = true;
        strand.returnValue = returned;
        assertSame(returned, service_endpoint.externInitEndpoint(strand, listener, true));
        assertEquals(0, strand.resumeIndex);
    }
}
