// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Uploads of pictures and files (avatars, activity pictures, licences): the first file of the
 * multipart body is kept in memory under upload/N.ext and served back at that path; the answer
 * (UploadResultBean) is the file name and this server's root, whose join is the file's address.
 */
class UploadRoutes {
    private static final long MAX_SIZE = 20L * 1024 * 1024;

    static void register(BackendServer server) {
        Store store = server.store();
        server.route("POST", "upload/product/UploadPicture", true, call -> upload(store, call));
        server.route("POST", "product/UploadFile", true, call -> upload(store, call));
    }

    private static Object upload(Store store, Call call) throws ApiError {
        String type = call.contentType == null ? "" : call.contentType;
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) {
            throw new ApiError("请选择要上传的文件");
        }
        if (call.raw.length > MAX_SIZE) {
            throw new ApiError("文件不能超过20MB");
        }
        String mark = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // Parts are read as ISO-8859-1 text, which keeps every byte as one char at the same index.
        String body = new String(call.raw, StandardCharsets.ISO_8859_1);
        for (int start = body.indexOf(mark); start >= 0; ) {
            int next = body.indexOf(mark, start + mark.length());
            int headersEnd = body.indexOf("\r\n\r\n", start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = body.substring(start, headersEnd);
            int name = headers.indexOf("filename=\"");
            if (name >= 0) {
                String fileName = headers.substring(name + 10, headers.indexOf('"', name + 10));
                int dot = fileName.lastIndexOf('.');
                String ext = dot >= 0 && fileName.length() - dot <= 6 ? fileName.substring(dot).toLowerCase() : "";
                byte[] data = Arrays.copyOfRange(call.raw, headersEnd + 4, next - 2);
                String path = "upload/" + (store.files.size() + 1) + ext;
                store.files.put(path, data);
                JsonObject bean = new JsonObject();
                bean.addProperty("fileName", path);
                bean.addProperty("accessPort", "http://" + call.host + "/");
                return bean;
            }
            start = next;
        }
        throw new ApiError("请选择要上传的文件");
    }
}
