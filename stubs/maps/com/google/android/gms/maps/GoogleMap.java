// Stands in for play-services-maps' GoogleMap: no drawing; it keeps the camera position and the markers
// added (getMarkers() is this stand-in's own, for checks). Camera animations finish at once.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private final List<Marker> markers = new ArrayList<>();

    GoogleMap() {}

    @NonNull
    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(@NonNull CameraUpdate update) {
        camera = new CameraPosition(update.target, Float.isNaN(update.zoom) ? camera.zoom : update.zoom, 0f, 0f);
    }

    public void animateCamera(@NonNull CameraUpdate update) {
        moveCamera(update);
    }

    @Nullable
    public Marker addMarker(@NonNull MarkerOptions options) {
        // A MarkerOptions with no position gives a Marker whose position is null here, where the
        // Maps SDK throws IllegalArgumentException.
        Marker marker = new Marker(options.getPosition(), options.getTitle());
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    @NonNull
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }
}
