/*
 * Bridges a Ballerina HTTP listener's lifecycle operations to Java routines and builds the
 * listener's request filter list from its configuration map. Each method is a resumable state
 * machine on a Strand. On entry it refuses cancelled strands and, when resumeIndex is above zero,
 * pops a frame of saved locals and jumps to the saved state. When a nested call yields, it pushes
 * a fresh frame and returns so the scheduler can replay it later. The five extern wrappers narrow
 * a Java result to error|(). addAuthFilters and addAttributeFilter edit the "filters" array inside
 * the config map in place.
 */
package ballerina.http;

import ballerina.cache.$value$Cache;
import ballerina.lang_annotations.$value$_anonType_builtin_0;
import ballerina.lang_array.array;
import ballerina.lang_value.value;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.SimpleValue;
import org.ballerinalang.net.http.serviceendpoint.Detach;
import org.ballerinalang.net.http.serviceendpoint.GracefulStop;
import org.ballerinalang.net.http.serviceendpoint.InitEndpoint;
import org.ballerinalang.net.http.serviceendpoint.Register;
import org.ballerinalang.net.http.serviceendpoint.Start;

/**
 * Holds only static entry points and no fields. All state that must survive a yield lives in the
 * frames array of the Strand passed as the first argument.
 */
public class service_endpoint {

    /**
     * Runs InitEndpoint.initEndpoint on the listener and returns its outcome as error|(). The
     * boolean parameter is never read here, but it is saved to and restored from the frame with
     * the listener so a resumed call sees the same arguments.
     */
    public static Object externInitEndpoint(Strand __strand, ObjectValue listenerObj, boolean $isSlotUpdated) {
        // Checked on every entry, including resumed ones, so a cancelled strand throws before it
        // restores a frame or calls into Java.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Working copies start at defaults so that every one of them can be written into a frame,
        // even when the strand yields before it is assigned.
        ObjectValue listener = null;
        Object externResult = null;
        Object $_result_$ = null;
        int $state_var = 0;
        // Resume from the frame saved when the strand yielded.
        if (__strand.resumeIndex > 0) {
            // Decrementing before indexing pairs with the post-increment push at the end of the
            // method, so frames act as a stack. Frames are pushed innermost-first as a yield
            // unwinds and popped outermost-first as the calls are replayed.
            externInitEndpointFrame $_frame_$ = (externInitEndpointFrame) __strand.frames[--__strand.resumeIndex];
            $_result_$ = $_frame_$._0;
            listenerObj = $_frame_$._1;
            $isSlotUpdated = $_frame_$._syn0;
            listener = $_frame_$.$_param_jobject_var0_$;
            externResult = $_frame_$.$_ret_jobject_var_$;
            $state_var = $_frame_$.state;
        }
        // The label lets a yield leave both the switch and the try block at once and reach the
        // frame-saving code below.
        L1:
        try {
            // Cases fall through on purpose. State 0 copies the argument, and state 1 makes the
            // call. A resume at state 1 skips the copy because the copy was already restored from
            // the frame.
            switch ($state_var) {
                case 0: {
                    listener = listenerObj;
                }
                case 1: {
                    // The state is recorded before the call, so a yield inside the call saves
                    // state 1 and a resume re-enters exactly here.
                    $state_var = 1;
                    // After a blocking extern call, the scheduler leaves the Java result in
                    // returnValue. Taking it from there avoids calling initEndpoint a second time,
                    // and clearing the flag lets a later call run normally.
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        externResult = __strand.returnValue;
                    } else {
                        externResult = InitEndpoint.initEndpoint(listener);
                    }
                    // A yield means no result exists yet, so control skips the cast and goes to
                    // the frame save.
                    if (__strand.isYielded()) {
                        break L1;
                    }
                    // ErrorValue, numbers, booleans, simple and ref values, and null pass
                    // unchanged. Any other Java object is boxed in a HandleValue, which the
                    // error|() cast below then rejects.
                    Object unionValue = externResult;
                    // Plain Java objects are wrapped before the error|() type check.
                    if (!(unionValue instanceof ErrorValue) && !(unionValue instanceof Number)
                            && !(unionValue instanceof Boolean) && !(unionValue instanceof SimpleValue)
                            && unionValue != null && !(unionValue instanceof RefValue)) {
                        unionValue = new HandleValue(unionValue);
                    }
                    // An error comes back as a return value, not as a thrown exception. Only a
                    // result that is neither error nor () makes the cast throw.
                    $_result_$ = TypeChecker.checkCast(unionValue,
                            new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5));
                }
                // A normal completion falls through from state 1 to here and returns the cast
                // result.
                case 2:
                case 3:
                    return $_result_$;
                default:
                    break L1;
            }
        } catch (ErrorValue e) {
            throw e;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // Reached only after a yield. Both the original argument and its working copy are kept,
        // along with the state, so the replay resumes at the same case.
        externInitEndpointFrame $_frame_$ = new externInitEndpointFrame();
        $_frame_$._0 = $_result_$;
        $_frame_$._1 = listenerObj;
        $_frame_$._syn0 = $isSlotUpdated;
        $_frame_$.$_param_jobject_var0_$ = listener;
        $_frame_$.$_ret_jobject_var_$ = externResult;
        $_frame_$.state = $state_var;
        // The push uses the current resumeIndex and then advances it. This frame therefore sits
        // above any frame that the yielding callee pushed first.
        __strand.frames[__strand.resumeIndex++] = $_frame_$;
        // After a yield, the value returned here is whatever was assigned so far, which is null
        // when the call had not finished.
        return $_result_$;
    }

    /**
     * Hands the listener, the service object and its name to Register.register and returns
     * error|(). Each argument arrives paired with a boolean flag that only travels through the
     * frame. The name is typed Object and is passed on without any check here.
     */
    public static Object externRegister(Strand __strand, ObjectValue listenerObj, boolean $isSlotUpdated,
            ObjectValue service, boolean $isSlotUpdated0, Object name, boolean $isSlotUpdated1) {
        // As in the other methods, a cancelled strand throws before any frame is restored.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue listener = null;
        ObjectValue serviceObject = null;
        Object serviceName = null;
        Object externResult = null;
        Object $_result_$ = null;
        int $state_var = 0;
        // The frame restores all three arguments, their flags and the working copies. This lets a
        // replayed call rebuild exactly what was passed the first time.
        if (__strand.resumeIndex > 0) {
            externRegisterFrame $_frame_$ = (externRegisterFrame) __strand.frames[--__strand.resumeIndex];
            $_result_$ = $_frame_$._0;
            listenerObj = $_frame_$._1;
            $isSlotUpdated = $_frame_$._syn0;
            service = $_frame_$._2;
            $isSlotUpdated0 = $_frame_$._syn1;
            name = $_frame_$._3;
            $isSlotUpdated1 = $_frame_$._syn2;
            listener = $_frame_$.$_param_jobject_var0_$;
            serviceObject = $_frame_$.$_param_jobject_var1_$;
            serviceName = $_frame_$.$_param_jobject_var2_$;
            externResult = $_frame_$.$_ret_jobject_var_$;
            $state_var = $_frame_$.state;
        }
        L1:
        try {
            switch ($state_var) {
                // All three working copies are set once in state 0. A resume at state 1 relies on
                // the restored copies instead.
                case 0: {
                    listener = listenerObj;
                    serviceObject = service;
                    serviceName = name;
                }
                case 1: {
                    $state_var = 1;
                    // A blocked extern call resumes with its result in returnValue, so the
                    // registration is not performed twice.
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        externResult = __strand.returnValue;
                    } else {
                        externResult = Register.register(listener, serviceObject, serviceName);
                    }
                    // On a yield, the cast below is skipped and the frame is saved.
                    if (__strand.isYielded()) {
                        break L1;
                    }
                    Object unionValue = externResult;
                    // The same boxing rule as the other wrappers: unknown Java objects become
                    // HandleValue and then fail the error|() cast.
                    if (!(unionValue instanceof ErrorValue) && !(unionValue instanceof Number)
                            && !(unionValue instanceof Boolean) && !(unionValue instanceof SimpleValue)
                            && unionValue != null && !(unionValue instanceof RefValue)) {
                        unionValue = new HandleValue(unionValue);
                    }
                    $_result_$ = TypeChecker.checkCast(unionValue,
                            new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5));
                }
                case 2:
                case 3:
                    return $_result_$;
                default:
                    break L1;
            }
        } catch (ErrorValue e) {
            throw e;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // Saves both the raw parameters with their flags and the working copies, in the same slots
        // the restore block reads from.
        externRegisterFrame $_frame_$ = new externRegisterFrame();
        $_frame_$._0 = $_result_$;
        $_frame_$._1 = listenerObj;
        $_frame_$._syn0 = $isSlotUpdated;
        $_frame_$._2 = service;
        $_frame_$._syn1 = $isSlotUpdated0;
        $_frame_$._3 = name;
        $_frame_$._syn2 = $isSlotUpdated1;
        $_frame_$.$_param_jobject_var0_$ = listener;
        $_frame_$.$_param_jobject_var1_$ = serviceObject;
        $_frame_$.$_param_jobject_var2_$ = serviceName;
        $_frame_$.$_ret_jobject_var_$ = externResult;
        $_frame_$.state = $state_var;
        __strand.frames[__strand.resumeIndex++] = $_frame_$;
        return $_result_$;
    }

    /**
     * Calls Start.start on the listener and returns error|(). It uses the same cancel check, frame
     * replay, blocked-extern shortcut and result cast as the other wrappers.
     */
    public static Object externStart(Strand __strand, ObjectValue listenerObj, boolean $isSlotUpdated) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue listener = null;
        Object externResult = null;
        Object $_result_$ = null;
        int $state_var = 0;
        // A resumed strand pops this method's frame and continues from the saved state instead of
        // starting at state 0.
        if (__strand.resumeIndex > 0) {
            externStartFrame $_frame_$ = (externStartFrame) __strand.frames[--__strand.resumeIndex];
            $_result_$ = $_frame_$._0;
            listenerObj = $_frame_$._1;
            $isSlotUpdated = $_frame_$._syn0;
            listener = $_frame_$.$_param_jobject_var0_$;
            externResult = $_frame_$.$_ret_jobject_var_$;
            $state_var = $_frame_$.state;
        }
        L1:
        try {
            switch ($state_var) {
                case 0: {
                    listener = listenerObj;
                }
                case 1: {
                    $state_var = 1;
                    // If the strand was blocked waiting on start, its result is taken from
                    // returnValue instead of starting the listener a second time.
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        externResult = __strand.returnValue;
                    } else {
                        externResult = Start.start(listener);
                    }
                    if (__strand.isYielded()) {
                        break L1;
                    }
                    Object unionValue = externResult;
                    // Non-Ballerina Java results are boxed before the union cast, so a stray Java
                    // object from Start becomes a cast failure rather than passing through.
                    if (!(unionValue instanceof ErrorValue) && !(unionValue instanceof Number)
                            && !(unionValue instanceof Boolean) && !(unionValue instanceof SimpleValue)
                            && unionValue != null && !(unionValue instanceof RefValue)) {
                        unionValue = new HandleValue(unionValue);
                    }
                    $_result_$ = TypeChecker.checkCast(unionValue,
                            new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5));
                }
                case 2:
                case 3:
                    return $_result_$;
                default:
                    break L1;
            }
        } catch (ErrorValue e) {
            throw e;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // Saves state 1 together with the listener so the replay repeats only the pending call.
        externStartFrame $_frame_$ = new externStartFrame();
        $_frame_$._0 = $_result_$;
        $_frame_$._1 = listenerObj;
        $_frame_$._syn0 = $isSlotUpdated;
        $_frame_$.$_param_jobject_var0_$ = listener;
        $_frame_$.$_ret_jobject_var_$ = externResult;
        $_frame_$.state = $state_var;
        __strand.frames[__strand.resumeIndex++] = $_frame_$;
        return $_result_$;
    }

    /**
     * Calls GracefulStop.gracefulStop on the listener and returns error|(). The structure matches
     * the other wrappers: one call state, then the cast and return.
     */
    public static Object externGracefulStop(Strand __strand, ObjectValue listenerObj, boolean $isSlotUpdated) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue listener = null;
        Object externResult = null;
        Object $_result_$ = null;
        int $state_var = 0;
        // Restores the listener copy and the state saved by a previous yield.
        if (__strand.resumeIndex > 0) {
            externGracefulStopFrame $_frame_$ = (externGracefulStopFrame) __strand.frames[--__strand.resumeIndex];
            $_result_$ = $_frame_$._0;
            listenerObj = $_frame_$._1;
            $isSlotUpdated = $_frame_$._syn0;
            listener = $_frame_$.$_param_jobject_var0_$;
            externResult = $_frame_$.$_ret_jobject_var_$;
            $state_var = $_frame_$.state;
        }
        L1:
        try {
            switch ($state_var) {
                case 0: {
                    listener = listenerObj;
                }
                case 1: {
                    $state_var = 1;
                    // A blocked call's result is read back from the strand rather than requesting
                    // the stop again.
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        externResult = __strand.returnValue;
                    } else {
                        externResult = GracefulStop.gracefulStop(listener);
                    }
                    if (__strand.isYielded()) {
                        break L1;
                    }
                    Object unionValue = externResult;
                    // Boxes any plain Java object in a HandleValue before the error|() cast.
                    if (!(unionValue instanceof ErrorValue) && !(unionValue instanceof Number)
                            && !(unionValue instanceof Boolean) && !(unionValue instanceof SimpleValue)
                            && unionValue != null && !(unionValue instanceof RefValue)) {
                        unionValue = new HandleValue(unionValue);
                    }
                    $_result_$ = TypeChecker.checkCast(unionValue,
                            new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5));
                }
                case 2:
                case 3:
                    return $_result_$;
                default:
                    break L1;
            }
        } catch (ErrorValue e) {
            throw e;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // Saves the listener and its flag so a replayed call passes the same object to the stop
        // routine.
        externGracefulStopFrame $_frame_$ = new externGracefulStopFrame();
        $_frame_$._0 = $_result_$;
        $_frame_$._1 = listenerObj;
        $_frame_$._syn0 = $isSlotUpdated;
        $_frame_$.$_param_jobject_var0_$ = listener;
        $_frame_$.$_ret_jobject_var_$ = externResult;
        $_frame_$.state = $state_var;
        __strand.frames[__strand.resumeIndex++] = $_frame_$;
        return $_result_$;
    }

    /**
     * Calls Detach.detach with the listener and a service object and returns error|(). It takes
     * two argument/flag pairs, which are saved and restored together.
     */
    public static Object externDetach(Strand __strand, ObjectValue listenerObj, boolean $isSlotUpdated,
            ObjectValue service, boolean $isSlotUpdated0) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue listener = null;
        ObjectValue serviceObject = null;
        Object externResult = null;
        Object $_result_$ = null;
        int $state_var = 0;
        // Restores both arguments, their flags and their working copies before jumping to the
        // saved state.
        if (__strand.resumeIndex > 0) {
            externDetachFrame $_frame_$ = (externDetachFrame) __strand.frames[--__strand.resumeIndex];
            $_result_$ = $_frame_$._0;
            listenerObj = $_frame_$._1;
            $isSlotUpdated = $_frame_$._syn0;
            service = $_frame_$._2;
            $isSlotUpdated0 = $_frame_$._syn1;
            listener = $_frame_$.$_param_jobject_var0_$;
            serviceObject = $_frame_$.$_param_jobject_var1_$;
            externResult = $_frame_$.$_ret_jobject_var_$;
            $state_var = $_frame_$.state;
        }
        L1:
        try {
            switch ($state_var) {
                // Copies both arguments once. A resume at state 1 uses the restored copies.
                case 0: {
                    listener = listenerObj;
                    serviceObject = service;
                }
                case 1: {
                    $state_var = 1;
                    // Reuses the result left in returnValue after a blocked detach, so the service
                    // is not detached twice.
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        externResult = __strand.returnValue;
                    } else {
                        externResult = Detach.detach(listener, serviceObject);
                    }
                    if (__strand.isYielded()) {
                        break L1;
                    }
                    Object unionValue = externResult;
                    // Unknown Java results are boxed and then rejected by the cast. Null and
                    // errors pass through as the two allowed outcomes.
                    if (!(unionValue instanceof ErrorValue) && !(unionValue instanceof Number)
                            && !(unionValue instanceof Boolean) && !(unionValue instanceof SimpleValue)
                            && unionValue != null && !(unionValue instanceof RefValue)) {
                        unionValue = new HandleValue(unionValue);
                    }
                    $_result_$ = TypeChecker.checkCast(unionValue,
                            new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5));
                }
                case 2:
                case 3:
                    return $_result_$;
                default:
                    break L1;
            }
        } catch (ErrorValue e) {
            throw e;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        // Saves the service argument and its copy alongside the listener so both are available on
        // replay.
        externDetachFrame $_frame_$ = new externDetachFrame();
        $_frame_$._0 = $_result_$;
        $_frame_$._1 = listenerObj;
        $_frame_$._syn0 = $isSlotUpdated;
        $_frame_$._2 = service;
        $_frame_$._syn1 = $isSlotUpdated0;
        $_frame_$.$_param_jobject_var0_$ = listener;
        $_frame_$.$_param_jobject_var1_$ = serviceObject;
        $_frame_$.$_ret_jobject_var_$ = externResult;
        $_frame_$.state = $state_var;
        __strand.frames[__strand.resumeIndex++] = $_frame_$;
        return $_result_$;
    }

    /**
     * Adds an authentication filter and an authorization filter to config["filters"] when
     * config["auth"] matches ListenerAuth; otherwise it returns () and changes nothing. It
     * initialises an AuthnFilter with authHandlers, then builds optional positive and negative
     * caches and an AuthzHandler that uses them. Next comes an AuthzFilter with the scopes.
     * Finally it places the pair at index "position" of the filters array, throwing an error when
     * position is below 0 or above the array length.
     */
    public static Object addAuthFilters(Strand __strand, MapValue config, boolean $isSlotUpdated) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every intermediate value is a local that is copied into the frame on a yield. Any of the
        // eleven call states can therefore resume with all earlier results in place.
        Object authConfig = null;
        String authKey = null;
        boolean isListenerAuth = false;
        Object authHandlers = null;
        MapValue authMap = null;
        String authHandlersKey = null;
        ObjectValue authnFilter = null;
        ObjectValue newAuthnFilter = null;
        Object authnFilterInitResult = null;
        Object positiveAuthzCache = null;
        Object negativeAuthzCache = null;
        boolean positiveCacheEnabled = false;
        MapValue positiveCacheConfig = null;
        MapValue positiveCacheAuth = null;
        String positiveCacheKey = null;
        String positiveEnabledKey = null;
        ObjectValue newPositiveCache = null;
        long positiveExpiryTime = 0L;
        MapValue positiveExpiryCacheConfig = null;
        MapValue positiveExpiryAuth = null;
        String positiveExpiryCacheKey = null;
        String positiveExpiryKey = null;
        long positiveCapacity = 0L;
        MapValue positiveCapacityCacheConfig = null;
        MapValue positiveCapacityAuth = null;
        String positiveCapacityCacheKey = null;
        String positiveCapacityKey = null;
        double positiveEvictionFactor = 0.0;
        MapValue positiveEvictionCacheConfig = null;
        MapValue positiveEvictionAuth = null;
        String positiveEvictionCacheKey = null;
        String positiveEvictionKey = null;
        Object positiveCacheInitResult = null;
        boolean negativeCacheEnabled = false;
        MapValue negativeCacheConfig = null;
        MapValue negativeCacheAuth = null;
        String negativeCacheKey = null;
        String negativeEnabledKey = null;
        ObjectValue newNegativeCache = null;
        long negativeExpiryTime = 0L;
        MapValue negativeExpiryCacheConfig = null;
        MapValue negativeExpiryAuth = null;
        String negativeExpiryCacheKey = null;
        String negativeExpiryKey = null;
        long negativeCapacity = 0L;
        MapValue negativeCapacityCacheConfig = null;
        MapValue negativeCapacityAuth = null;
        String negativeCapacityCacheKey = null;
        String negativeCapacityKey = null;
        double negativeEvictionFactor = 0.0;
        MapValue negativeEvictionCacheConfig = null;
        MapValue negativeEvictionAuth = null;
        String negativeEvictionCacheKey = null;
        String negativeEvictionKey = null;
        Object negativeCacheInitResult = null;
        ObjectValue authzHandler = null;
        ObjectValue newAuthzHandler = null;
        Object authzHandlerInitResult = null;
        Object scopes = null;
        MapValue scopesAuth = null;
        String scopesKey = null;
        ObjectValue authzFilter = null;
        ObjectValue newAuthzFilter = null;
        Object authzFilterInitResult = null;
        long position = 0L;
        MapValue positionAuth = null;
        String positionKey = null;
        boolean isFirstPosition = false;
        ArrayValue firstFilters = null;
        String firstFiltersKey = null;
        ArrayValue firstAuthFilters = null;
        long firstAuthFiltersSize = 0L;
        Object firstUnshiftResult = null;
        boolean isOutOfRange = false;
        long lowerPosition = 0L;
        MapValue lowerPositionAuth = null;
        String lowerPositionKey = null;
        boolean isBelowLowerBound = false;
        long upperPosition = 0L;
        MapValue upperPositionAuth = null;
        String upperPositionKey = null;
        long filtersLength = 0L;
        ArrayValue lengthFilters = null;
        String lengthFiltersKey = null;
        long lengthResult = 0L;
        ErrorValue positionError = null;
        String positionErrorMessage = null;
        MapValue positionErrorDetail = null;
        Object readOnlyErrorDetail = null;
        long rotations = 0L;
        long rotationPosition = 0L;
        MapValue rotationPositionAuth = null;
        String rotationPositionKey = null;
        boolean hasMoreRotations = false;
        Object pushCheck = null;
        ArrayValue pushFilters = null;
        String pushFiltersKey = null;
        ArrayValue shiftedFilters = null;
        long shiftedFiltersSize = 0L;
        Object shiftedFilter = null;
        ArrayValue shiftFilters = null;
        String shiftFiltersKey = null;
        Object shiftResult = null;
        Object pushResult = null;
        Object insertCheck = null;
        ArrayValue insertFilters = null;
        String insertFiltersKey = null;
        ArrayValue insertAuthFilters = null;
        long insertAuthFiltersSize = 0L;
        Object insertResult = null;
        boolean hasMoreRestores = false;
        Object restoreCheck = null;
        ArrayValue restoreFilters = null;
        String restoreFiltersKey = null;
        ArrayValue poppedFilters = null;
        long poppedFiltersSize = 0L;
        Object poppedFilter = null;
        ArrayValue popFilters = null;
        String popFiltersKey = null;
        Object popResult = null;
        Object restoreResult = null;
        Object $_result_$ = null;
        int $state_var = 0;
        // Restores every local from the popped frame. Values computed before the yield, such as
        // the caches or the authn filter, are not rebuilt on resume.
        if (__strand.resumeIndex > 0) {
            addAuthFiltersFrame $_frame_$ = (addAuthFiltersFrame) __strand.frames[--__strand.resumeIndex];
            $_result_$ = $_frame_$._0;
            config = $_frame_$._1;
            $isSlotUpdated = $_frame_$._syn0;
            authConfig = $_frame_$._2;
            authKey = $_frame_$._5;
            isListenerAuth = $_frame_$._6;
            authHandlers = $_frame_$._8;
            authMap = $_frame_$._10;
            authHandlersKey = $_frame_$._12;
            authnFilter = $_frame_$._13;
            newAuthnFilter = $_frame_$._14;
            authnFilterInitResult = $_frame_$._18;
            positiveAuthzCache = $_frame_$._20;
            negativeAuthzCache = $_frame_$._23;
            positiveCacheEnabled = $_frame_$._26;
            positiveCacheConfig = $_frame_$._27;
            positiveCacheAuth = $_frame_$._28;
            positiveCacheKey = $_frame_$._30;
            positiveEnabledKey = $_frame_$._31;
            newPositiveCache = $_frame_$._33;
            positiveExpiryTime = $_frame_$._36;
            positiveExpiryCacheConfig = $_frame_$._37;
            positiveExpiryAuth = $_frame_$._38;
            positiveExpiryCacheKey = $_frame_$._40;
            positiveExpiryKey = $_frame_$._41;
            positiveCapacity = $_frame_$._42;
            positiveCapacityCacheConfig = $_frame_$._43;
            positiveCapacityAuth = $_frame_$._44;
            positiveCapacityCacheKey = $_frame_$._46;
            positiveCapacityKey = $_frame_$._47;
            positiveEvictionFactor = $_frame_$._48;
            positiveEvictionCacheConfig = $_frame_$._49;
            positiveEvictionAuth = $_frame_$._50;
            positiveEvictionCacheKey = $_frame_$._52;
            positiveEvictionKey = $_frame_$._53;
            positiveCacheInitResult = $_frame_$._54;
            negativeCacheEnabled = $_frame_$._56;
            negativeCacheConfig = $_frame_$._57;
            negativeCacheAuth = $_frame_$._58;
            negativeCacheKey = $_frame_$._60;
            negativeEnabledKey = $_frame_$._61;
            newNegativeCache = $_frame_$._63;
            negativeExpiryTime = $_frame_$._66;
            negativeExpiryCacheConfig = $_frame_$._67;
            negativeExpiryAuth = $_frame_$._68;
            negativeExpiryCacheKey = $_frame_$._70;
            negativeExpiryKey = $_frame_$._71;
            negativeCapacity = $_frame_$._72;
            negativeCapacityCacheConfig = $_frame_$._73;
            negativeCapacityAuth = $_frame_$._74;
            negativeCapacityCacheKey = $_frame_$._76;
            negativeCapacityKey = $_frame_$._77;
            negativeEvictionFactor = $_frame_$._78;
            negativeEvictionCacheConfig = $_frame_$._79;
            negativeEvictionAuth = $_frame_$._80;
            negativeEvictionCacheKey = $_frame_$._82;
            negativeEvictionKey = $_frame_$._83;
            negativeCacheInitResult = $_frame_$._84;
            authzHandler = $_frame_$._86;
            newAuthzHandler = $_frame_$._87;
            authzHandlerInitResult = $_frame_$._92;
            scopes = $_frame_$._94;
            scopesAuth = $_frame_$._96;
            scopesKey = $_frame_$._98;
            authzFilter = $_frame_$._99;
            newAuthzFilter = $_frame_$._100;
            authzFilterInitResult = $_frame_$._105;
            position = $_frame_$._107;
            positionAuth = $_frame_$._108;
            positionKey = $_frame_$._110;
            isFirstPosition = $_frame_$._112;
            firstFilters = $_frame_$._114;
            firstFiltersKey = $_frame_$._116;
            firstAuthFilters = $_frame_$._117;
            firstAuthFiltersSize = $_frame_$._118;
            firstUnshiftResult = $_frame_$._123;
            isOutOfRange = $_frame_$._124;
            lowerPosition = $_frame_$._125;
            lowerPositionAuth = $_frame_$._126;
            lowerPositionKey = $_frame_$._128;
            isBelowLowerBound = $_frame_$._130;
            upperPosition = $_frame_$._132;
            upperPositionAuth = $_frame_$._133;
            upperPositionKey = $_frame_$._135;
            filtersLength = $_frame_$._136;
            lengthFilters = $_frame_$._137;
            lengthFiltersKey = $_frame_$._139;
            lengthResult = $_frame_$._140;
            positionError = $_frame_$._143;
            positionErrorMessage = $_frame_$._145;
            positionErrorDetail = $_frame_$._147;
            readOnlyErrorDetail = $_frame_$._148;
            rotations = $_frame_$._150;
            rotationPosition = $_frame_$._153;
            rotationPositionAuth = $_frame_$._154;
            rotationPositionKey = $_frame_$._156;
            hasMoreRotations = $_frame_$._157;
            pushCheck = $_frame_$._158;
            pushFilters = $_frame_$._159;
            pushFiltersKey = $_frame_$._161;
            shiftedFilters = $_frame_$._162;
            shiftedFiltersSize = $_frame_$._163;
            shiftedFilter = $_frame_$._164;
            shiftFilters = $_frame_$._165;
            shiftFiltersKey = $_frame_$._167;
            shiftResult = $_frame_$._168;
            pushResult = $_frame_$._170;
            insertCheck = $_frame_$._174;
            insertFilters = $_frame_$._175;
            insertFiltersKey = $_frame_$._177;
            insertAuthFilters = $_frame_$._178;
            insertAuthFiltersSize = $_frame_$._179;
            insertResult = $_frame_$._184;
            hasMoreRestores = $_frame_$._187;
            restoreCheck = $_frame_$._188;
            restoreFilters = $_frame_$._189;
            restoreFiltersKey = $_frame_$._191;
            poppedFilters = $_frame_$._192;
            poppedFiltersSize = $_frame_$._193;
            poppedFilter = $_frame_$._194;
            popFilters = $_frame_$._195;
            popFiltersKey = $_frame_$._197;
            popResult = $_frame_$._198;
            restoreResult = $_frame_$._200;
            $state_var = $_frame_$.state;
        }
        L1:
        while (true) {
            switch ($state_var) {
                case 0: {
                    // A missing "auth" entry yields null, which fails the ListenerAuth type check
                    // and leads to the early return below.
                    authKey = "auth";
                    authConfig = config.get(authKey);
                    isListenerAuth = TypeChecker.checkIsType(authConfig, ___init.$type$ListenerAuth);
                }
                case 1: {
                    if (!isListenerAuth) {
                        // Returns () without touching the filters array when no listener auth is
                        // configured.
                        return null;
                    }
                    // This cast depends on the ListenerAuth check above. The handlers are passed
                    // to the authn filter exactly as read.
                    authMap = (MapValue) authConfig;
                    authHandlersKey = "authHandlers";
                    authHandlers = authMap.get(authHandlersKey);
                    // The object is created here but initialised in the next state. Creation and
                    // $__init$ are split so a yield during init does not create a second filter on
                    // resume.
                    newAuthnFilter = new $value$AuthnFilter((BObjectType) ___init.$type$AuthnFilter);
                }
                case 2: {
                    $state_var = 2;
                    // Arguments are passed as value/flag pairs, matching the value-then-boolean
                    // parameter pairs these methods take themselves. The true marks the argument
                    // as supplied.
                    authnFilterInitResult = newAuthnFilter.call(__strand, "$__init$",
                            new Object[]{authHandlers, true});
                    if (__strand.isYielded()) {
                        break L1;
                    }
                    // The filter is adopted only once init has returned without yielding.
                    authnFilter = newAuthnFilter;
                    // Both caches start as null, which is () in Ballerina. A disabled cache
                    // therefore reaches the authz handler as ().
                    positiveAuthzCache = null;
                    negativeAuthzCache = null;
                    positiveCacheAuth = (MapValue) authConfig;
                    positiveCacheKey = "positiveAuthzCache";
                    positiveCacheConfig = (MapValue) positiveCacheAuth.get(positiveCacheKey);
                    positiveEnabledKey = "enabled";
                    // Expects positiveAuthzCache to be present as a map whose "enabled" entry
                    // holds a boolean. The entry is unboxed directly, with no default.
                    positiveCacheEnabled = ((Boolean) positiveCacheConfig.get(positiveEnabledKey)).booleanValue();
                }
                case 3: {
                    // When disabled, the positive cache is neither created nor read. The jump to
                    // state 5 leaves positiveAuthzCache null.
                    if (!positiveCacheEnabled) {
                        $state_var = 5;
                        continue;
                    }
                    newPositiveCache = new $value$Cache((BObjectType) ballerina.cache.___init.$type$Cache);
                    positiveExpiryAuth = (MapValue) authConfig;
                    positiveExpiryCacheKey = "positiveAuthzCache";
                    positiveExpiryCacheConfig = (MapValue) positiveExpiryAuth.get(positiveExpiryCacheKey);
                    positiveExpiryKey = "expiryTimeInMillis";
                    // Each cache setting is looked up afresh from authConfig. Expiry time and
                    // capacity are converted to int, and the eviction factor to float.
                    positiveExpiryTime = TypeChecker.anyToInt(positiveExpiryCacheConfig.get(positiveExpiryKey));
                    positiveCapacityAuth = (MapValue) authConfig;
                    positiveCapacityCacheKey = "positiveAuthzCache";
                    positiveCapacityCacheConfig = (MapValue) positiveCapacityAuth.get(positiveCapacityCacheKey);
                    positiveCapacityKey = "capacity";
                    positiveCapacity = TypeChecker.anyToInt(positiveCapacityCacheConfig.get(positiveCapacityKey));
                    positiveEvictionAuth = (MapValue) authConfig;
                    positiveEvictionCacheKey = "positiveAuthzCache";
                    positiveEvictionCacheConfig = (MapValue) positiveEvictionAuth.get(positiveEvictionCacheKey);
                    positiveEvictionKey = "evictionFactor";
                    positiveEvictionFactor = TypeChecker.anyToFloat(
                            positiveEvictionCacheConfig.get(positiveEvictionKey));
                }
                case 4: {
                    $state_var = 4;
                    // The cache is initialised with expiry, capacity and eviction factor, in that
                    // order, each followed by true. For example, a config of 5000, 100 and 0.25
                    // becomes the arguments [5000, true, 100, true, 0.25, true].
                    positiveCacheInitResult = newPositiveCache.call(__strand, "$__init$",
                            new Object[]{positiveExpiryTime, true, positiveCapacity, true,
                                    positiveEvictionFactor, true});
                    if (__strand.isYielded()) {
                        break L1;
                    }
                    // The positive cache is exposed only after its init completes. A yield before
                    // this point leaves the field null in the saved frame and redoes the init call
                    // on resume.
                    positiveAuthzCache = newPositiveCache;
                }
                case 5: {
                    negativeCacheAuth = (MapValue) authConfig;
                    negativeCacheKey = "negativeAuthzCache";
                    negativeCacheConfig = (MapValue) negativeCacheAuth.get(negativeCacheKey);
                    negativeEnabledKey = "enabled";
                    // Reads the negative cache settings the same way, and again expects an
                    // "enabled" boolean to be present.
                    negativeCacheEnabled = ((Boolean) negativeCacheConfig.get(negativeEnabledKey)).booleanValue();
                }
                case 6: {
                    // When the negative cache is disabled, control skips to state 8 and
                    // negativeAuthzCache stays null.
                    if (!negativeCacheEnabled) {
                        $state_var = 8;
                        continue;
                    }
                    newNegativeCache = new $value$Cache((BObjectType) ballerina.cache.___init.$type$Cache);
                    negativeExpiryAuth = (MapValue) authConfig;
                    negativeExpiryCacheKey = "negativeAuthzCache";
                    negativeExpiryCacheConfig = (MapValue) negativeExpiryAuth.get(negativeExpiryCacheKey);
                    negativeExpiryKey = "expiryTimeInMillis";
                    // Uses the same three settings as the positive cache, read from the
                    // negativeAuthzCache map instead.
                    negativeExpiryTime = TypeChecker.anyToInt(negativeExpiryCacheConfig.get(negativeExpiryKey));
                    negativeCapacityAuth = (MapValue) authConfig;
                    negativeCapacityCacheKey = "negativeAuthzCache";
                    negativeCapacityCacheConfig = (MapValue) negativeCapacityAuth.get(negativeCapacityCacheKey);
                    negativeCapacityKey = "capacity";
                    negativeCapacity = TypeChecker.anyToInt(negativeCapacityCacheConfig.get(negativeCapacityKey));
                    negativeEvictionAuth = (MapValue) authConfig;
                    negativeEvictionCacheKey = "negativeAuthzCache";
                    negativeEvictionCacheConfig = (MapValue) negativeEvictionAuth.get(negativeEvictionCacheKey);
                    negativeEvictionKey = "evictionFactor";
                    negativeEvictionFactor = TypeChecker.anyToFloat(
                            negativeEvictionCacheConfig.get(negativeEvictionKey));
                }
                case 7: {
                    $state_var = 7;
                    // Initialises the negative cache with the same argument layout as the positive
                    // one.
                    negativeCacheInitResult = newNegativeCache.call(__strand, "$__init$",
                            new Object[]{negativeExpiryTime, true, negativeCapacity, true,
                                    negativeEvictionFactor, true});
                    if (__strand.isYielded()) {
                        break L1;
                    }
                    negativeAuthzCache = newNegativeCache;
                }
                case 8: {
                    // An AuthzHandler is built whether or not either cache is enabled.
                    newAuthzHandler = new $value$AuthzHandler((BObjectType) ___init.$type$AuthzHandler);
                }
                case 9: {
                    $state_var = 9;
                    // Each cache argument is either the initialised cache object or null,
                    // depending on its enabled flag.
                    authzHandlerInitResult = newAuthzHandler.call(__strand, "$__init$",
                            new Object[]{positiveAuthzCache, true, negativeAuthzCache, true});
                    if (__strand.isYielded()) {
                        break L1;
                    }
                    authzHandler = newAuthzHandler;
                    scopesAuth = (MapValue) authConfig;
                    scopesKey = "scopes";
                    // Scopes are read as an untyped value and handed to the authz filter
                    // unchanged. Their absence yields null.
                    scopes = scopesAuth.get(scopesKey);
                    newAuthzFilter = new $value$AuthzFilter((BObjectType) ___init.$type$AuthzFilter);
                }
                case 10: {
                    $state_var = 10;
                    // The authz filter wraps the handler built just above, so it must run after
                    // state 9 has completed.
                    authzFilterInitResult = newAuthzFilter.call(__strand, "$__init$",
                            new Object[]{authzHandler, true, scopes, true});
                    if (__strand.isYielded()) {
                        break L1;
                    }
                    authzFilter = newAuthzFilter;
                    positionAuth = (MapValue) authConfig;
                    positionKey = "position";
                    position = TypeChecker.anyToInt(positionAuth.get(positionKey));
                    // Position 0 takes the short path: both filters are prepended directly, with
                    // no range check and no rotation.
                    isFirstPosition = position == 0;
                }
                case 11: {
                    // Any non-zero position is re-read and tested for being negative before the
                    // length is consulted. State 14 then decides whether to raise the range error.
                    if (!isFirstPosition) {
                        lowerPositionAuth = (MapValue) authConfig;
                        lowerPositionKey = "position";
                        lowerPosition = TypeChecker.anyToInt(lowerPositionAuth.get(lowerPositionKey));
                        isBelowLowerBound = lowerPosition < 0;
                        $state_var = 14;
                        continue;
                    }
                    firstFiltersKey = "filters";
                    firstFilters = (ArrayValue) config.get(firstFiltersKey);
                    firstAuthFiltersSize = -1L;
                    // Builds a two-element array with authn first and authz second. Because
                    // unshift keeps this order, authentication sits ahead of authorization in the
                    // filter list.
                    firstAuthFilters = new ArrayValueImpl(new BArrayType(
                            new BUnionType(new BType[]{BTypes.typeAny, BTypes.typeError}, 1), -1),
                            firstAuthFiltersSize);
                    firstAuthFilters.add(0, authnFilter);
                    firstAuthFilters.add(1, authzFilter);
                }
                case 12: {
                    $state_var = 12;
                    // Inserts both filters at the front. For example, filters [A, B] become
                    // [authn, authz, A, B].
                    firstUnshiftResult = array.unshift(__strand, firstFilters, true, firstAuthFilters, true);
                    if (__strand.isYielded()) {
                        break L1;
                    }
                    // Confirms that unshift returned (). Any other result makes the cast throw.
                    TypeChecker.checkCast(firstUnshiftResult, BTypes.typeNull);
                }
                // The shared successful exit, reached directly from the position-0 path and
                // through state 33 after the restore loop ends.
                case 13:
                case 33:
                case 34: {
                    $_result_$ = null;
                    return $_result_$;
                }
                case 14: {
                    // A negative position goes straight to the error state without reading the
                    // filters length.
                    if (isBelowLowerBound) {
                        isOutOfRange = true;
                        $state_var = 15;
                        continue;
                    }
                    upperPositionAuth = (MapValue) authConfig;
                    upperPositionKey = "position";
                    upperPosition = TypeChecker.anyToInt(upperPositionAuth.get(upperPositionKey));
                    lengthFiltersKey = "filters";
                    // Both the upper bound and the filters array are read from config before the
                    // length call, which may yield.
                    lengthFilters = (ArrayValue) config.get(lengthFiltersKey);
                }
                case 16: {
                    $state_var = 16;
                    // Asks the lang array module for the current number of filters. This value is
                    // the upper bound of the allowed range.
                    lengthResult = array.length(__strand, lengthFilters, true);
                    if (__strand.isYielded()) {
                        break L1;
                    }
                    filtersLength = lengthResult;
                    // A position equal to the length is allowed and places the filters at the end.
                    // With 3 filters, position 3 passes and position 4 raises the error.
                    isOutOfRange = upperPosition > filtersLength;
                }
                case 15:
                case 17:
                case 18: {
                    // An in-range position skips the error path and jumps to the rotation setup in
                    // state 21.
                    if (!isOutOfRange) {
                        $state_var = 21;
                        continue;
                    }
                    positionErrorMessage = "Position of the auth filters should be beteween 0 and length of the filter array.";
                    positionErrorDetail = new $value$_anonType_builtin_0(
                            ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
                    // The error detail record is created and initialised before it is frozen in
                    // the next state.
                    $value$_anonType_builtin_0.$init(__strand, positionErrorDetail);
                }
                case 19: {
                    $state_var = 19;
                    // The detail becomes a read-only clone, and that clone is what the ErrorValue
                    // carries.
                    readOnlyErrorDetail = value.cloneReadOnly(__strand, positionErrorDetail, true);
                    if (__strand.isYielded()) {
                        break L1;
                    }
                    positionError = new ErrorValue(BTypes.typeError, positionErrorMessage,
                            (MapValue) readOnlyErrorDetail);
                }
                case 20: {
                    // The range error is thrown rather than returned. No filter has been moved at
                    // this point, so the array is left as it was.
                    throw positionError;
                }
                case 21: {
                    // The counter tracks how many filters have been moved from the front to the
                    // back. The restore loop later undoes exactly that many moves.
                    rotations = 0L;
                }
                // Rotate filters from the front to the back until the auth filters can go at the position.
                case 22: {
                    rotationPositionAuth = (MapValue) authConfig;
                    rotationPositionKey = "position";
                    rotationPosition = TypeChecker.anyToInt(rotationPositionAuth.get(rotationPositionKey));
                    // Position is re-read on each pass, and the loop continues while fewer than
                    // position filters have been moved.
                    hasMoreRotations = rotations < rotationPosition;
                }
                case 23: {
                    if (!hasMoreRotations) {
                        // Once rotation is done, the authn/authz pair is built in the same order
                        // as on the position-0 path, and control jumps to the insert in state 27.
                        insertFiltersKey = "filters";
                        insertFilters = (ArrayValue) config.get(insertFiltersKey);
                        insertAuthFiltersSize = -1L;
                        insertAuthFilters = new ArrayValueImpl(new BArrayType(
                                new BUnionType(new BType[]{BTypes.typeAny, BTypes.typeError}, 1), -1),
                                insertAuthFiltersSize);
                        insertAuthFilters.add(0, authnFilter);
                        insertAuthFilters.add(1, authzFilter);
                        $state_var = 27;
                        continue;
                    }
                    pushFiltersKey = "filters";
                    pushFilters = (ArrayValue) config.get(pushFiltersKey);
                    shiftedFiltersSize = -1L;
                    shiftedFilters = new ArrayValueImpl(new BArrayType(
                            new BUnionType(new BType[]{BTypes.typeAny, BTypes.typeError}, 1), -1),
                            shiftedFiltersSize);
                    shiftFiltersKey = "filters";
                    // The push target and the shift source are both the config's "filters" entry,
                    // so each pass moves one element within the same array.
                    shiftFilters = (ArrayValue) config.get(shiftFiltersKey);
                }
                case 24: {
                    $state_var = 24;
                    // Removes the current first filter. The filter is held in the frame if a yield
                    // follows.
                    shiftResult = array.shift(__strand, shiftFilters, true);
                    if (__strand.isYielded()) {
                        break L1;
                    }
                    shiftedFilter = shiftResult;
                    // Wraps the removed filter in a one-element array, because push takes its
                    // values as an array.
                    shiftedFilters.add(0, shiftedFilter);
                }
                case 25: {
                    $state_var = 25;
                    // Appends the removed filter to the end. Together with the shift, this rotates
                    // the array left by one. For example, [A, B, C] becomes [B, C, A].
                    pushResult = array.push(__strand, pushFilters, true, shiftedFilters, true);
                    if (__strand.isYielded()) {
                        break L1;
                    }
                    pushCheck = TypeChecker.checkCast(pushResult, BTypes.typeNull);
                    // Counted only after both the shift and the push have finished.
                    rotations++;
                }
                case 26: {
                    // Returns to the loop check, which re-reads position and compares it with the
                    // updated count.
                    $state_var = 22;
                    continue;
                }
                case 27: {
                    $state_var = 27;
                    // Puts authn and authz at the front of the rotated array. For example, with
                    // [A, B, C] and position 2, the rotation gives [C, A, B], and this step makes
                    // it [authn, authz, C, A, B].
                    insertResult = array.unshift(__strand, insertFilters, true, insertAuthFilters, true);
                    if (__strand.isYielded()) {
                        break L1;
                    }
                    insertCheck = TypeChecker.checkCast(insertResult, BTypes.typeNull);
                }
                // Move the rotated filters back to the front, after the auth filters.
                case 28: {
                    // Loops once per earlier rotation. Each pass moves the last filter back to the
                    // front.
                    hasMoreRestores = rotations > 0;
                }
                case 29: {
                    if (!hasMoreRestores) {
                        // When every rotation has been undone, state 33 returns (). Continuing the
                        // example, [authn, authz, C, A, B] ends as [A, B, authn, authz, C], with
                        // the pair at index 2.
                        $state_var = 33;
                        continue;
                    }
                    restoreFiltersKey = "filters";
                    restoreFilters = (ArrayValue) config.get(restoreFiltersKey);
                    poppedFiltersSize = -1L;
                    poppedFilters = new ArrayValueImpl(new BArrayType(
                            new BUnionType(new BType[]{BTypes.typeAny, BTypes.typeError}, 1), -1),
                            poppedFiltersSize);
                    popFiltersKey = "filters";
                    popFilters = (ArrayValue) config.get(popFiltersKey);
                }
                case 30: {
                    $state_var = 30;
                    // Removes the last filter, which is always the most recently rotated one still
                    // out of place.
                    popResult = array.pop(__strand, popFilters, true);
                    if (__strand.isYielded()) {
                        break L1;
                    }
                    poppedFilter = popResult;
                    poppedFilters.add(0, poppedFilter);
                }
                case 31: {
                    $state_var = 31;
                    // Puts the popped filter back at the front, ahead of the auth pair and of any
                    // filters already restored.
                    restoreResult = array.unshift(__strand, restoreFilters, true, poppedFilters, true);
                    if (__strand.isYielded()) {
                        break L1;
                    }
                    restoreCheck = TypeChecker.checkCast(restoreResult, BTypes.typeNull);
                    // Decremented only after the filter has been reinserted, so a yield between
                    // the pop and the unshift does not lose track of the count.
                    rotations--;
                }
                case 32: {
                    // Returns to state 28 to test whether more filters remain to restore.
                    $state_var = 28;
                    continue;
                }
                case 35:
                case 36:
                case 37: {
                    return $_result_$;
                }
                default:
                    break L1;
            }
        }
        // Reached only when a nested call yields. All locals and the current state are saved so a
        // replay can continue in the middle of either loop.
        addAuthFiltersFrame $_frame_$ = new addAuthFiltersFrame();
        $_frame_$._0 = $_result_$;
        $_frame_$._1 = config;
        $_frame_$._syn0 = $isSlotUpdated;
        $_frame_$._2 = authConfig;
        $_frame_$._5 = authKey;
        $_frame_$._6 = isListenerAuth;
        $_frame_$._8 = authHandlers;
        $_frame_$._10 = authMap;
        $_frame_$._12 = authHandlersKey;
        $_frame_$._13 = authnFilter;
        $_frame_$._14 = newAuthnFilter;
        $_frame_$._18 = authnFilterInitResult;
        $_frame_$._20 = positiveAuthzCache;
        $_frame_$._23 = negativeAuthzCache;
        $_frame_$._26 = positiveCacheEnabled;
        $_frame_$._27 = positiveCacheConfig;
        $_frame_$._28 = positiveCacheAuth;
        $_frame_$._30 = positiveCacheKey;
        $_frame_$._31 = positiveEnabledKey;
        $_frame_$._33 = newPositiveCache;
        $_frame_$._36 = positiveExpiryTime;
        $_frame_$._37 = positiveExpiryCacheConfig;
        $_frame_$._38 = positiveExpiryAuth;
        $_frame_$._40 = positiveExpiryCacheKey;
        $_frame_$._41 = positiveExpiryKey;
        $_frame_$._42 = positiveCapacity;
        $_frame_$._43 = positiveCapacityCacheConfig;
        $_frame_$._44 = positiveCapacityAuth;
        $_frame_$._46 = positiveCapacityCacheKey;
        $_frame_$._47 = positiveCapacityKey;
        $_frame_$._48 = positiveEvictionFactor;
        $_frame_$._49 = positiveEvictionCacheConfig;
        $_frame_$._50 = positiveEvictionAuth;
        $_frame_$._52 = positiveEvictionCacheKey;
        $_frame_$._53 = positiveEvictionKey;
        $_frame_$._54 = positiveCacheInitResult;
        $_frame_$._56 = negativeCacheEnabled;
        $_frame_$._57 = negativeCacheConfig;
        $_frame_$._58 = negativeCacheAuth;
        $_frame_$._60 = negativeCacheKey;
        $_frame_$._61 = negativeEnabledKey;
        $_frame_$._63 = newNegativeCache;
        $_frame_$._66 = negativeExpiryTime;
        $_frame_$._67 = negativeExpiryCacheConfig;
        $_frame_$._68 = negativeExpiryAuth;
        $_frame_$._70 = negativeExpiryCacheKey;
        $_frame_$._71 = negativeExpiryKey;
        $_frame_$._72 = negativeCapacity;
        $_frame_$._73 = negativeCapacityCacheConfig;
        $_frame_$._74 = negativeCapacityAuth;
        $_frame_$._76 = negativeCapacityCacheKey;
        $_frame_$._77 = negativeCapacityKey;
        $_frame_$._78 = negativeEvictionFactor;
        $_frame_$._79 = negativeEvictionCacheConfig;
        $_frame_$._80 = negativeEvictionAuth;
        $_frame_$._82 = negativeEvictionCacheKey;
        $_frame_$._83 = negativeEvictionKey;
        $_frame_$._84 = negativeCacheInitResult;
        $_frame_$._86 = authzHandler;
        $_frame_$._87 = newAuthzHandler;
        $_frame_$._92 = authzHandlerInitResult;
        $_frame_$._94 = scopes;
        $_frame_$._96 = scopesAuth;
        $_frame_$._98 = scopesKey;
        $_frame_$._99 = authzFilter;
        $_frame_$._100 = newAuthzFilter;
        $_frame_$._105 = authzFilterInitResult;
        $_frame_$._107 = position;
        $_frame_$._108 = positionAuth;
        $_frame_$._110 = positionKey;
        $_frame_$._112 = isFirstPosition;
        $_frame_$._114 = firstFilters;
        $_frame_$._116 = firstFiltersKey;
        $_frame_$._117 = firstAuthFilters;
        $_frame_$._118 = firstAuthFiltersSize;
        $_frame_$._123 = firstUnshiftResult;
        $_frame_$._124 = isOutOfRange;
        $_frame_$._125 = lowerPosition;
        $_frame_$._126 = lowerPositionAuth;
        $_frame_$._128 = lowerPositionKey;
        $_frame_$._130 = isBelowLowerBound;
        $_frame_$._132 = upperPosition;
        $_frame_$._133 = upperPositionAuth;
        $_frame_$._135 = upperPositionKey;
        $_frame_$._136 = filtersLength;
        $_frame_$._137 = lengthFilters;
        $_frame_$._139 = lengthFiltersKey;
        $_frame_$._140 = lengthResult;
        $_frame_$._143 = positionError;
        $_frame_$._145 = positionErrorMessage;
        $_frame_$._147 = positionErrorDetail;
        $_frame_$._148 = readOnlyErrorDetail;
        $_frame_$._150 = rotations;
        $_frame_$._153 = rotationPosition;
        $_frame_$._154 = rotationPositionAuth;
        $_frame_$._156 = rotationPositionKey;
        $_frame_$._157 = hasMoreRotations;
        $_frame_$._158 = pushCheck;
        $_frame_$._159 = pushFilters;
        $_frame_$._161 = pushFiltersKey;
        $_frame_$._162 = shiftedFilters;
        $_frame_$._163 = shiftedFiltersSize;
        $_frame_$._164 = shiftedFilter;
        $_frame_$._165 = shiftFilters;
        $_frame_$._167 = shiftFiltersKey;
        $_frame_$._168 = shiftResult;
        $_frame_$._170 = pushResult;
        $_frame_$._174 = insertCheck;
        $_frame_$._175 = insertFilters;
        $_frame_$._177 = insertFiltersKey;
        $_frame_$._178 = insertAuthFilters;
        $_frame_$._179 = insertAuthFiltersSize;
        $_frame_$._184 = insertResult;
        $_frame_$._187 = hasMoreRestores;
        $_frame_$._188 = restoreCheck;
        $_frame_$._189 = restoreFilters;
        $_frame_$._191 = restoreFiltersKey;
        $_frame_$._192 = poppedFilters;
        $_frame_$._193 = poppedFiltersSize;
        $_frame_$._194 = poppedFilter;
        $_frame_$._195 = popFilters;
        $_frame_$._197 = popFiltersKey;
        $_frame_$._198 = popResult;
        $_frame_$._200 = restoreResult;
        $_frame_$.state = $state_var;
        __strand.frames[__strand.resumeIndex++] = $_frame_$;
        return $_result_$;
    }

    /**
     * Creates an attribute filter, initialises it with no arguments and inserts it at the front of
     * config["filters"]. It returns (). For example, filters [A, B] become [attr, A, B]. Unlike
     * addAuthFilters, it has no condition, no position and no range check.
     */
    public static Object addAttributeFilter(Strand __strand, MapValue config, boolean $isSlotUpdated) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue attributeFilter = null;
        ObjectValue newAttributeFilter = null;
        Object initResult = null;
        ArrayValue filters = null;
        String filtersKey = null;
        ArrayValue attributeFilters = null;
        long attributeFiltersSize = 0L;
        Object unshiftResult = null;
        Object $_result_$ = null;
        int $state_var = 0;
        // Restores the filter, the filters array and the state saved when a call yielded.
        if (__strand.resumeIndex > 0) {
            addAttributeFilterFrame $_frame_$ = (addAttributeFilterFrame) __strand.frames[--__strand.resumeIndex];
            $_result_$ = $_frame_$._0;
            config = $_frame_$._1;
            $isSlotUpdated = $_frame_$._syn0;
            attributeFilter = $_frame_$._2;
            newAttributeFilter = $_frame_$._3;
            initResult = $_frame_$._6;
            filters = $_frame_$._9;
            filtersKey = $_frame_$._11;
            attributeFilters = $_frame_$._12;
            attributeFiltersSize = $_frame_$._13;
            unshiftResult = $_frame_$._16;
            $state_var = $_frame_$.state;
        }
        // A plain switch with fall-through is enough here because control only moves forward. A
        // yield uses an ordinary break to reach the frame save.
        switch ($state_var) {
            case 0: {
                // Created in state 0 but initialised in state 1, so a resume after a yield in init
                // does not create the filter again.
                newAttributeFilter = new $value$AttributeFilter((BObjectType) ___init.$type$AttributeFilter);
            }
            case 1: {
                $state_var = 1;
                // The filter's $__init$ takes no arguments, so an empty array is passed.
                initResult = newAttributeFilter.call(__strand, "$__init$", new Object[0]);
                if (__strand.isYielded()) {
                    break;
                }
                // The filter is adopted and the filters array is fetched only after init has
                // completed.
                attributeFilter = newAttributeFilter;
                filtersKey = "filters";
                filters = (ArrayValue) config.get(filtersKey);
                attributeFiltersSize = -1L;
                attributeFilters = new ArrayValueImpl(new BArrayType(
                        new BUnionType(new BType[]{BTypes.typeAny, BTypes.typeError}, 1), -1),
                        attributeFiltersSize);
                // Wrapped in a one-element array because unshift takes its values as an array.
                attributeFilters.add(0, attributeFilter);
            }
            case 2: {
                $state_var = 2;
                // Puts the attribute filter ahead of every filter already in the list.
                unshiftResult = array.unshift(__strand, filters, true, attributeFilters, true);
                if (__strand.isYielded()) {
                    break;
                }
                // Checks that unshift returned () and then sets the method's own result to ().
                TypeChecker.checkCast(unshiftResult, BTypes.typeNull);
                $_result_$ = null;
            }
            case 3:
            case 4:
            case 5: {
                return $_result_$;
            }
            default:
                break;
        }
        // Reached only after a yield. The saved state is 1 or 2, so the replay repeats just the
        // call that was pending.
        addAttributeFilterFrame $_frame_$ = new addAttributeFilterFrame();
        $_frame_$._0 = $_result_$;
        $_frame_$._1 = config;
        $_frame_$._syn0 = $isSlotUpdated;
        $_frame_$._2 = attributeFilter;
        $_frame_$._3 = newAttributeFilter;
        $_frame_$._6 = initResult;
        $_frame_$._9 = filters;
        $_frame_$._11 = filtersKey;
        $_frame_$._12 = attributeFilters;
        $_frame_$._13 = attributeFiltersSize;
        $_frame_$._16 = unshiftResult;
        $_frame_$.state = $state_var;
        __strand.frames[__strand.resumeIndex++] = $_frame_$;
        return $_result_$;
    }
}
