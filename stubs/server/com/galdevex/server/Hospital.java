// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A hospital (type 0) or institution (type 1) as stored; the app reads it as HospitalInfo (see toBean). */
public class Hospital {
    public String id;
    public int type;
    public String name;
    public String logo = "";
    public String province;
    public String city;
    public String address;
    /** Region line of institutions, e.g. "美国·洛杉矶". */
    public String regional;
    /** Country of an overseas institution; null in China. */
    public String country;
    public String label;
    public String introduce;
    public String honor = "";
    public String environment = "";
    public Double latitude;
    public Double longitude;
    /** Visits, the "hot" order. */
    public int times;
    public int bidAmount;
    /** Starting price in units of 10,000 yuan; null when not given. */
    public Double price;
    public String createdTime;
    public String updatedTime;
    public List<String> banners = new ArrayList<>();
    /** The services offered, with their prices in units of 10,000 yuan. */
    public List<ServicePrice> services = new ArrayList<>();

    public static class ServicePrice {
        public int serviceId;
        public double price;
    }

    public boolean offers(int serviceId) {
        return services.stream().anyMatch(s -> s.serviceId == serviceId);
    }

    /** Names of the services offered, in the order stored. */
    public List<String> serviceNames(Store store) {
        List<String> names = new ArrayList<>();
        for (ServicePrice s : services) {
            JsonObject service = store.service(s.serviceId);
            if (service != null) {
                names.add(service.get("serviceScope").getAsString());
            }
        }
        return names;
    }

    /** Great-circle distance in km from the point, or null when either has no position. */
    public Double distanceFrom(Double lat, Double lon) {
        if (lat == null || lon == null || latitude == null || longitude == null) {
            return null;
        }
        double dLat = Math.toRadians(latitude - lat);
        double dLon = Math.toRadians(longitude - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** The fields of HospitalInfo, the distance taken from the caller's position when given. */
    public JsonObject toBean(Store store, Double lat, Double lon) {
        JsonObject bean = BackendServer.GSON.toJsonTree(this).getAsJsonObject();
        bean.remove("services");
        bean.remove("country");
        bean.addProperty("latitude", latitude == null ? null : latitude.toString());
        bean.addProperty("longitude", longitude == null ? null : longitude.toString());
        bean.addProperty("price", price == null ? null : BigDecimal.valueOf(price).stripTrailingZeros().toPlainString());
        Double distance = distanceFrom(lat, lon);
        bean.addProperty("distance", distance == null ? null : String.format(Locale.ROOT, "%.1f", distance));
        bean.add("serverScope", BackendServer.GSON.toJsonTree(serviceNames(store)));
        bean.addProperty("serviceScope", services.isEmpty() ? 0 : services.get(0).serviceId);
        bean.addProperty("banner", banners.isEmpty() ? "" : banners.get(0));
        bean.addProperty("mainPicture", banners.isEmpty() ? "" : banners.get(0));
        bean.addProperty("cooperationIds", "");
        bean.add("experts", new JsonArray());
        bean.addProperty("status", "1");
        bean.addProperty("isDel", "0");
        return bean;
    }
}
