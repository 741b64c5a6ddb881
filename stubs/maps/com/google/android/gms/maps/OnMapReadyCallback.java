// Stands in for play-services-maps' OnMapReadyCallback (Robolectric has no Google Play services).
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
    void onMapReady(@NonNull GoogleMap googleMap);
}
