// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

/** An app release as stored; the app reads it as the bean Version. */
public class Version {
    public Integer id;
    /** The update check's type (the app asks for 0). */
    public int type;
    public int versionCode;
    public String versionDes;
    /** Download address; a relative one is taken against this server. */
    public String url;
    /** 1 forces the update. */
    public int onlyUpdate;
    public String createdTime;
    public String updatedTime;
}
