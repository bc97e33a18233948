// Stand-in data for the Baidu Map SDK's search, geocoding, location and panorama services: the
// places in places.json (read from the class path, beside this class), each with its BD-09
// position, address, category tag and whether street view covers it. Not part of the SDK.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceData {
    private static List<Place> places;

    /** One place of the data file. */
    public static final class Place {
        public final PoiInfo poi;
        public final boolean streetPano;

        Place(PoiInfo poi, boolean streetPano) {
            this.poi = poi;
            this.streetPano = streetPano;
        }

        /** A fresh copy of the place, for a search result the app may change. */
        public PoiInfo toPoiInfo() {
            PoiInfo copy = new PoiInfo();
            copy.name = poi.name;
            copy.address = poi.address;
            copy.province = poi.province;
            copy.city = poi.city;
            copy.area = poi.area;
            copy.location = poi.location;
            copy.setTag(poi.getTag());
            return copy;
        }
    }

    private PlaceData() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            places = load();
        }
        return places;
    }

    /** Places within radius metres of centre whose name, tag or address holds the keyword (any if empty), nearest first. */
    public static List<Place> nearby(final LatLng centre, int radius, String keyword) {
        List<Place> found = new ArrayList<>();
        for (Place place : all()) {
            if (matches(place.poi, keyword) && DistanceUtil.getDistance(centre, place.poi.location) <= radius) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(DistanceUtil.getDistance(centre, a.poi.location),
                        DistanceUtil.getDistance(centre, b.poi.location));
            }
        });
        return found;
    }

    /** Places of the city (either name may lack the 市 suffix) that match the keyword, in file order. */
    public static List<Place> inCity(String city, String keyword) {
        List<Place> found = new ArrayList<>();
        String wanted = city == null ? "" : city.replace("市", "");
        for (Place place : all()) {
            if (place.poi.city.replace("市", "").equals(wanted) && matches(place.poi, keyword)) {
                found.add(place);
            }
        }
        return found;
    }

    /** The place nearest to point, or null when the data is empty. */
    public static Place nearest(LatLng point) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : all()) {
            double distance = DistanceUtil.getDistance(point, place.poi.location);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = place;
            }
        }
        return best;
    }

    private static boolean matches(PoiInfo poi, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        String k = keyword.trim();
        return poi.name.contains(k) || poi.getTag().contains(k) || poi.address.contains(k);
    }

    private static List<Place> load() {
        List<Place> list = new ArrayList<>();
        InputStream in = PlaceData.class.getResourceAsStream("places.json");
        if (in == null) {
            throw new IllegalStateException("places.json is not on the class path beside " + PlaceData.class.getName());
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(bytes.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                PoiInfo poi = new PoiInfo();
                poi.name = o.getString("name");
                poi.address = o.getString("address");
                poi.province = o.getString("province");
                poi.city = o.getString("city");
                poi.area = o.getString("district");
                poi.location = new LatLng(o.getDouble("lat"), o.getDouble("lng"));
                poi.setTag(o.getString("tag"));
                list.add(new Place(poi, o.optBoolean("streetPano")));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("places.json can't be read", e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        return Collections.unmodifiableList(list);
    }
}
