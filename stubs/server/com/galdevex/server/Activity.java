// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** An institution's activity (free places to sign up for) as stored; the app reads it as ActivityInfo (see toBean). */
public class Activity {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public String id;
    public String institutionsId;
    public String title;
    /** Pictures, comma separated. */
    public String picture;
    public String video;
    public String rules;
    /** The description page (HTML). */
    public String subtext;
    public String introduce;
    public String startTime;
    public String endTime;
    public String createdTime;
    /** Places offered. */
    public int number;
    /** The institution's bid, the order of the hot list. */
    public int bid;
    public int balance;
    /** Taken off line by the institution. */
    public boolean offline;

    /** 0 not started, 1 running, 2 ended, 3 off line. */
    public int status() {
        LocalDateTime now = LocalDateTime.now();
        if (offline) {
            return 3;
        }
        if (now.isBefore(LocalDateTime.parse(startTime, TIME))) {
            return 0;
        }
        return now.isAfter(LocalDateTime.parse(endTime, TIME)) ? 2 : 1;
    }

    /** Places not yet taken. */
    public int remainder(Store store) {
        return number - (int) store.registrations.stream().filter(r -> id.equals(Store.str(r, "activityId"))).count();
    }

    public boolean registeredBy(Store store, User user) {
        return user != null && store.registrations.stream()
                .anyMatch(r -> id.equals(Store.str(r, "activityId")) && user.userId.equals(Store.str(r, "userId")));
    }

    /** The fields of ActivityInfo, with the institution's name, logo and introduction; a seed picture linked to this server. */
    public JsonObject toBean(Store store, User user, Call call) {
        JsonObject bean = BackendServer.GSON.toJsonTree(this).getAsJsonObject();
        bean.remove("offline");
        bean.addProperty("picture", HomeRoutes.link(picture, call));
        Hospital institution = store.hospital(institutionsId);
        bean.addProperty("institutionName", institution == null ? "" : institution.name);
        bean.addProperty("logo", institution == null ? null : institution.logo);
        bean.addProperty("province", institution == null ? null : institution.province);
        bean.addProperty("introduction", institution == null ? null : institution.introduce);
        bean.addProperty("status", status());
        bean.addProperty("number", String.valueOf(number));
        bean.addProperty("bid", String.valueOf(bid));
        bean.addProperty("balance", String.valueOf(balance));
        bean.addProperty("remainder", String.valueOf(remainder(store)));
        bean.addProperty("registered", registeredBy(store, user));
        return bean;
    }
}
