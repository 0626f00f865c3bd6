/*
 * Calls addAuthFilters and addAttributeFilter straight on configs built here, with plain strings
 * as the existing filters, and reads the resulting order back through filters(). The helpers
 * config, auth and filters are also used by ListenerTest and ServiceEndpointTest. Checks cover
 * where the auth pair lands for each position, what each inserted filter keeps, the error for an
 * out-of-range position, and configs that must stay untouched.
 */
package ballerina.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import ballerina.cache.$value$Cache;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.Test;

/**
 * addAuthFilters and addAttributeFilter on a listener config.
 */
public class AuthFiltersTest {

    /**
     * auth may be null or any map; config(null) with no names gives an empty filter array.
     */
    static MapValueImpl config(Object auth, String... filterNames) {
        ArrayValue filters = new ArrayValueImpl(new BArrayType(BTypes.typeAny, -1), -1);
        for (String name : filterNames) {
            // Adding at index size appends, so the array keeps the order of the names given.
            filters.add(filters.size(), name);
        }
        MapValueImpl config = new MapValueImpl(new BRecordType("ListenerConfiguration"));
        config.put("filters", filters);
        config.put("auth", auth);
        return config;
    }

    // A ListenerAuth at the position, with the positive cache enabled and the negative one not.
    static MapValueImpl auth(long position) {
        MapValueImpl auth = new MapValueImpl(___init.$type$ListenerAuth);
        // Plain strings, so the tests can check that the filters keep exactly these values.
        auth.put("authHandlers", "handlers");
        auth.put("scopes", "scopes");
        auth.put("position", position);
        auth.put("positiveAuthzCache", cacheConfig(true));
        auth.put("negativeAuthzCache", cacheConfig(false));
        return auth;
    }

    private static MapValueImpl cacheConfig(boolean enabled) {
        MapValueImpl cache = new MapValueImpl(new BRecordType("AuthzCacheConfig"));
        cache.put("enabled", enabled);
        cache.put("expiryTimeInMillis", 900000L);
        cache.put("capacity", 100L);
        cache.put("evictionFactor", 0.25);
        return cache;
    }

    // The filters in order, each object by its type.
    static String filters(MapValueImpl config) {
        // Works on both kinds of entry: a string is listed as itself, an object by its type. A
        // result reads like [A, AuthnFilter, AuthzFilter].
        ArrayValue filters = (ArrayValue) config.get("filters");
        List<Object> names = new ArrayList<>();
        for (long i = 0; i < filters.size(); i++) {
            Object filter = filters.get(i);
            names.add(filter instanceof ObjectValue ? ((ObjectValue) filter).getType() : filter);
        }
        return names.toString();
    }

    @Test
    public void addAuthFiltersBuildsThePairAndInsertsItAtThePosition() {
        // Position 2 in [A, B, C] puts AuthnFilter at index 2 and AuthzFilter at 3, pushing C to
        // index 4.
        MapValueImpl config = config(auth(2), "A", "B", "C");
        assertNull(service_endpoint.addAuthFilters(new Strand(), config, true));
        assertEquals("[A, B, AuthnFilter, AuthzFilter, C]", filters(config));

        ArrayValue filters = (ArrayValue) config.get("filters");
        // AuthnFilter keeps the handlers; AuthzFilter keeps the scopes and an authz handler whose
        // positive cache copies the three settings of the enabled config.
        assertEquals("handlers", ((ObjectValue) filters.get(2)).get("authHandlers"));
        ObjectValue authzFilter = (ObjectValue) filters.get(3);
        assertEquals("scopes", authzFilter.get("scopes"));
        ObjectValue authzHandler = (ObjectValue) authzFilter.get("authzHandler");
        $value$Cache positiveCache = ($value$Cache) authzHandler.get("positiveAuthzCache");
        assertEquals(900000L, positiveCache.get("expiryTimeInMillis"));
        assertEquals(100L, positiveCache.get("capacity"));
        assertEquals(0.25, positiveCache.get("evictionFactor"));
        // A disabled cache config gives no cache.
        assertNull(authzHandler.get("negativeAuthzCache"));
    }

    @Test
    public void positionRunsFromZeroToTheFilterCount() {
        // With three filters, position 0 puts the pair first and position 3, equal to the count,
        // appends it.
        MapValueImpl config = config(auth(0), "A", "B", "C");
        service_endpoint.addAuthFilters(new Strand(), config, true);
        assertEquals("[AuthnFilter, AuthzFilter, A, B, C]", filters(config));

        config = config(auth(3), "A", "B", "C");
        service_endpoint.addAuthFilters(new Strand(), config, true);
        assertEquals("[A, B, C, AuthnFilter, AuthzFilter]", filters(config));

        // -1 and 4 are the first values outside 0 to 3. Each throws, and the filter array stays as
        // it was, so the check comes before any insert.
        for (long position : new long[]{-1, 4}) {
            MapValueImpl outOfRange = config(auth(position), "A", "B", "C");
            ErrorValue error = assertThrows(ErrorValue.class,
                    () -> service_endpoint.addAuthFilters(new Strand(), outOfRange, true));
            assertEquals("Position of the auth filters should be beteween 0 and length of the filter array.",
                    error.getMessage());
            // The error's details map cannot be changed; a put on it throws.
            assertThrows(ErrorValue.class, () -> error.getDetails().put("message", "changed"));
            assertEquals("[A, B, C]", filters(outOfRange));
        }
    }

    @Test
    public void configWithoutListenerAuthIsLeftAsItIs() {
        // This map has a position but another record type, so like a null auth it adds nothing and
        // the call gives null.
        MapValueImpl otherAuth = new MapValueImpl(new BRecordType("OtherAuth"));
        otherAuth.put("position", 0L);
        for (MapValueImpl config : new MapValueImpl[]{config(null, "A"), config(otherAuth, "A")}) {
            assertNull(service_endpoint.addAuthFilters(new Strand(), config, true));
            assertEquals("[A]", filters(config));
        }
    }

    @Test
    public void addAttributeFilterPutsItFirst() {
        MapValueImpl config = config(null, "A", "B");
        // The attribute filter goes to index 0 even when the config has no auth.
        assertNull(service_endpoint.addAttributeFilter(new Strand(), config, true));
        assertEquals("[AttributeFilter, A, B]", filters(config));
    }
}
