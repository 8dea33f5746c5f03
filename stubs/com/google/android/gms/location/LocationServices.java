// Stand-in for Play services' LocationServices (GPS is a device): under Robolectric the served
// fused location client has no Play services to ask, so this one answers the two calls the app
// makes, getLastLocation and getCurrentLocation, with the position the system property
// passenger.gps gives ("latitude,longitude"), or no position when it is unset.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return (FusedLocationProviderClient) Proxy.newProxyInstance(
            FusedLocationProviderClient.class.getClassLoader(),
            new Class<?>[] {FusedLocationProviderClient.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getLastLocation":
                    case "getCurrentLocation":
                        return Tasks.forResult(position());
                    case "toString":
                        return "LocationServices stand-in";
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == args[0];
                    default:
                        throw new UnsupportedOperationException(method.getName());
                }
            });
    }

    private static Location position() {
        String setting = System.getProperty("passenger.gps", "");
        String[] parts = setting.split(",");
        if (parts.length != 2) return null;
        Location location = new Location("gps");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        return location;
    }
}
