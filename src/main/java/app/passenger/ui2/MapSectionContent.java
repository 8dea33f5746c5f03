/*
 * Holds the arguments for one of three map-related composables and calls it when invoked with a
 * Composer. Kinds 0 and 1 come from the first constructor and pass two LatLng points, a label, an
 * enabled flag and five callbacks to AirportPickupStep or AirportDestinationStep. Any other kind,
 * including 2 from the second constructor, passes map, marker, camera, settings, padding and
 * content values to MapUtils.mapLayout. The Object-typed fields are reused by both shapes, so what
 * each one holds depends on kind.
 */
package app.passenger.ui2;

import com.google.android.gms.maps.model.LatLng;

import androidx.compose.runtime.Composer;
import camera.CameraState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.PaddingValues;
import maps.MapState;
import maps.MarkerState;
import settings.UiSettings;
import androidx.compose.ui.Modifier;
import maps.MapUtils;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MapSectionContent implements Function2 {
    public final int kind;
    /**
     * Named for the first constructor's use; for kind 2, origin holds the Modifier, destination
     * the MapState, label the MarkerState, onSelect the CameraState, onCancel the UiSettings,
     * onConfirm the padding and onDismiss the composable content.
     */
    public final Object origin;
    public final Object destination;
    public final Object label;
    public final boolean enabled;
    public final Object onSelect;
    public final Function0 onClick;
    public final Object onCancel;
    public final Object onConfirm;
    public final Function onDismiss;
    public final int changedFlags;

    /**
     * Precondition: kind must be 0 or 1 for these values, because any other number takes the
     * mapLayout path, which casts origin to Modifier and destination to MapState.
     */
    public MapSectionContent(LatLng latLng, LatLng latLng2, String str, boolean b, Function1 function, Function0 function2, Function0 function3, Function0 function4, Function0 function5, int n, int kind) {
        this.kind = kind;
        this.origin = latLng;
        this.destination = latLng2;
        this.label = str;
        this.enabled = b;
        this.onSelect = function;
        this.onClick = function2;
        this.onCancel = function3;
        this.onConfirm = function4;
        this.onDismiss = function5;
        this.changedFlags = n;
    }

    /**
     * Fixes kind at 2 and stores the map values in the reused fields as listed on origin.
     */
    public MapSectionContent(Function0 function2, Modifier modifier, boolean b, MapState mapState, MarkerState markerState, CameraState cameraState, UiSettings uiSettings, final PaddingValues contentPadding, final ComposableLambda composable, int n) {
        this.kind = 2;
        this.onClick = function2;
        this.origin = modifier;
        this.enabled = b;
        this.destination = mapState;
        this.label = markerState;
        this.onSelect = cameraState;
        this.onCancel = uiSettings;
        this.onConfirm = contentPadding;
        this.onDismiss = composable;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // Each cast relies on the first constructor's types, and the changed mask gets bit
                // 0 ORed in before updateChangedFlags.
                AirportBookingScreensKt.AirportPickupStep((LatLng)this.origin, (LatLng)this.destination, (String)this.label, this.enabled, (Function1)this.onSelect, this.onClick, (Function0)this.onCancel, (Function0)this.onConfirm, (Function0)this.onDismiss, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                AirportBookingScreensKt.AirportDestinationStep((LatLng)this.origin, (LatLng)this.destination, (String)this.label, this.enabled, (Function1)this.onSelect, this.onClick, (Function0)this.onCancel, (Function0)this.onConfirm, (Function0)this.onDismiss, composer, flags);
                return Unit.INSTANCE;
            }
        }
        // Default path for kind 2, or any kind other than 0 and 1; it reads the second
        // constructor's values back out of the reused fields.
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        final UiSettings uiSettings = (UiSettings)this.onCancel;
        final PaddingValues paddingValues = (PaddingValues)this.onConfirm;
        final ComposableLambda composableLambda = (ComposableLambda)this.onDismiss;
        MapUtils.mapLayout(this.onClick, (Modifier)this.origin, this.enabled, (MapState)this.destination, (MarkerState)this.label, (CameraState)this.onSelect, uiSettings, paddingValues, composableLambda, composer, flags);
        return Unit.INSTANCE;
    }
}
