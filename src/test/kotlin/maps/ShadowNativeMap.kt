package maps

import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.geometry.LatLng
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The camera of MapLibre's native map for the home tests: MapLibre's natives draw nothing here and
 * keep no camera nor annotations, so this numbers the markers, keeps the camera the app moves to and answers the projection with it (the
 * view shows nothing but its centre, so every point of it stands for the camera's target).
 */
@Implements(className = "org.maplibre.android.maps.NativeMapView", isInAndroidSdk = false)
class ShadowNativeMap {
    private var nextId = 1L
    private var camera = CameraPosition.Builder().target(LatLng(0.0, 0.0)).zoom(0.0).build()

    @Implementation
    protected fun nativeJumpTo(angle: Double, latitude: Double, longitude: Double, pitch: Double, zoom: Double, padding: DoubleArray?) {
        camera = CameraPosition.Builder().target(LatLng(latitude, longitude)).zoom(zoom).tilt(pitch).bearing(angle).build()
    }

    @Implementation
    protected fun nativeGetCameraPosition(): CameraPosition = camera

    /** Each marker the app adds gets its id, as the native map numbers its annotations. */
    @Implementation
    protected fun nativeAddMarkers(markers: Array<org.maplibre.android.annotations.Marker>): LongArray = LongArray(markers.size) { nextId++ }

    @Implementation
    protected fun nativeLatLngForPixel(x: Float, y: Float): LatLng = camera.target!!
}
