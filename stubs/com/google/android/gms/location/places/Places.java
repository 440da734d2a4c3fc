// Stand-in for Google Play services' Places entry points. GeoDataApi hands autocomplete and place
// lookups on to Android's Geocoder; a place id is "latitude,longitude".
package com.google.android.gms.location.places;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Places {
    public static final Api GEO_DATA_API = new Api("Places.GEO_DATA_API");
    /** GeoDataApi */
    public static final GeoDataApi c = new GeoDataApi();

    private Places() {
    }

    public static final class GeoDataApi {
        /** getAutocompletePredictions(GoogleApiClient, String, LatLngBounds, AutocompleteFilter) */
        public PendingResult<AutocompletePredictionBuffer> a(GoogleApiClient client, String query,
                                                             LatLngBounds bounds, AutocompleteFilter filter) {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            Status status = new Status(Status.SUCCESS);
            try {
                // The filter argument is ignored and at most five Geocoder matches are used, in
                // place of the Places service's own predictions.
                List<Address> found = bounds == null
                        ? new Geocoder(client.context).getFromLocationName(query, 5)
                        : new Geocoder(client.context).getFromLocationName(query, 5,
                        bounds.southwest.latitude, bounds.southwest.longitude,
                        bounds.northeast.latitude, bounds.northeast.longitude);
                if (found != null) {
                    for (Address address : found) {
                        if (address.hasLatitude() && address.hasLongitude()) {
                            // A place id here is the coordinates: latitude 51.5 and longitude
                            // -0.12 give "51.5,-0.12", which getPlaceById splits back apart,
                            // whereas Places ids are opaque strings.
                            predictions.add(new AutocompletePrediction(address.getLatitude() + "," + address.getLongitude()));
                        }
                    }
                }
            } catch (IOException | IllegalArgumentException e) {
                status = new Status(Status.NETWORK_ERROR);
            }
            return new PendingResult<>(new AutocompletePredictionBuffer(status, predictions));
        }

        public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
            List<Place> places = new ArrayList<>();
            Status status = new Status(Status.SUCCESS);
            try {
                for (String id : placeIds) {
                    String[] parts = id.split(",");
                    places.add(new Place(new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]))));
                }
            } catch (RuntimeException e) {
                status = new Status(13);
            }
            return new PendingResult<>(new PlaceBuffer(status, places));
        }
    }
}
