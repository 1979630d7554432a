// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The hospital tab (browse and filter) and the home search's hospital search. Type 0 is a
 * hospital, 1 an institution. Prices are in units of 10,000 yuan (a maximum of 0 has no upper
 * bound); orderByPrice 0 is the lowest price first, 1 the highest.
 */
class HospitalRoutes {
    static void register(BackendServer server) {
        Store store = server.store();

        server.route("POST", "hospital-institutions/hospitalinstitutions/query/front", false, call -> {
            List<Hospital> list = filter(store, call);
            Double lat = number(call, "latitude");
            Double lon = number(call, "longitude");
            Comparator<Hospital> order = null;
            if (call.arg("orderByPrice") != null) {
                order = Comparator.comparing(h -> h.price == null ? Double.MAX_VALUE : h.price);
                if (call.intArg("orderByPrice", 0) == 1) {
                    order = order.reversed();
                }
            } else if (Boolean.parseBoolean(call.arg("orderByHot"))) {
                order = Comparator.comparingInt((Hospital h) -> h.times).reversed();
            } else if (lat != null && lon != null) {
                order = Comparator.comparing(h -> distance(h, lat, lon));
            }
            if (order != null) {
                list.sort(order);
            }
            return page(store, list, call);
        });

        // Nearest first when a position is sent (unless nearby is false), else the most visited first.
        server.route("POST", "hospital-institutions/hospitalinstitutions/query/nearby", false, call -> {
            List<Hospital> list = filter(store, call);
            Double lat = number(call, "latitude");
            Double lon = number(call, "longitude");
            if (lat != null && lon != null && !"false".equals(call.arg("nearby"))) {
                list.sort(Comparator.comparing(h -> distance(h, lat, lon)));
            } else {
                list.sort(Comparator.comparingInt((Hospital h) -> h.times).reversed());
            }
            return page(store, list, call);
        });

        // Institutions abroad, by country name (the app reads them as CountryBean).
        server.route("GET", "hospital-institutions/hospitalinstitutions/query/country", false, call -> {
            String country = call.need("country");
            int type = call.intArg("type", 1);
            List<Hospital> list = store.hospitals.stream()
                    .filter(h -> h.type == type && country.equals(h.country)).collect(Collectors.toList());
            return page(store, list, call);
        });

        // The entry that stands for no country (国内, which the filter shows chosen and skips), then
        // only the countries that have an institution.
        server.route("GET", "hospital-institutions/country/query", false, call -> {
            List<JsonObject> list = new ArrayList<>(List.of(PostRoutes.entry("id", "0", "name", "国内")));
            store.countries.stream().filter(c -> store.hospitals.stream().anyMatch(h -> Store.str(c, "name").equals(h.country))).forEach(list::add);
            return list;
        });

        server.route("GET", "hospital-institutions/institutionService/query/all", false, call -> store.services);

        server.route("GET", "hospital-institutions/province/queryAll", false, call -> store.provinces);
    }

    /** The hospitals matching type, keyWords, province, city, serviceScope and the price range, in stored order. */
    static List<Hospital> filter(Store store, Call call) {
        String type = call.arg("type");
        String keyWords = call.arg("keyWords");
        String province = call.arg("province");
        String city = call.arg("city");
        String service = call.arg("serviceScope");
        int minimum = call.intArg("minimum", 0);
        int maximum = call.intArg("maximum", 0);
        boolean priced = call.arg("minimum") != null || call.arg("maximum") != null;
        List<Hospital> list = new ArrayList<>();
        for (Hospital h : store.hospitals) {
            Double price = h.price;
            if ((type == null || h.type == call.intArg("type", -1))
                    && (isBlank(keyWords) || contains(h.name, keyWords) || contains(h.address, keyWords)
                        || contains(h.city, keyWords) || h.serviceNames(store).stream().anyMatch(n -> n.contains(keyWords.trim())))
                    && (isBlank(province) || sameArea(h.province, province))
                    && (isBlank(city) || sameArea(h.city, city))
                    && (service == null || h.offers(call.intArg("serviceScope", -1)))
                    && (!priced || price != null && price >= minimum && (maximum == 0 || price <= maximum))) {
                list.add(h);
            }
        }
        return list;
    }

    private static JsonObject page(Store store, List<Hospital> list, Call call) {
        Double lat = number(call, "latitude");
        Double lon = number(call, "longitude");
        return BackendServer.page(list.stream().map(h -> h.toBean(store, lat, lon)).collect(Collectors.toList()), call);
    }

    private static double distance(Hospital h, double lat, double lon) {
        Double d = h.distanceFrom(lat, lon);
        return d == null ? Double.MAX_VALUE : d;
    }

    static Double number(Call call, String name) {
        try {
            return isBlank(call.arg(name)) ? null : Double.valueOf(call.arg(name));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** "杭州" and "杭州市" name the same city, "浙江" and "浙江省" the same province. */
    private static boolean sameArea(String stored, String asked) {
        return stored != null && stored.replaceAll("[省市]$", "").equals(asked.trim().replaceAll("[省市]$", ""));
    }

    private static boolean contains(String text, String word) {
        return text != null && text.contains(word.trim());
    }

    static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }
}
