// Stands in for the app server's remaining endpoints: the mall api (outapi/*), area/list, banners, version, basicConfig, app/ali/key, and the COS/OSS upload hosts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static stubserver.Store.i;
import static stubserver.Store.s;
import static stubserver.StubServer.fail;

final class MiscApi {

    private MiscApi() {
    }

    static void register(StubServer srv) {
        Store st = srv.store;

        srv.open("app/bannerList", r -> st.banners);
        srv.open("basicConfig/getAddressSwitch", r -> i(st.config, "addressSwitch"));
        srv.open("app/version/info", r -> {
            String platform = r.s("platform");
            if (platform != null && !platform.isEmpty() && !platform.equalsIgnoreCase(s(st.version, "platform"))) return null;
            return r.i("versionCode", 0) < i(st.version, "versionCode") ? st.version : null;
        });
        srv.open("area/list", r -> {
            JsonArray a = new JsonArray();
            int level = r.i("level", 0);
            for (JsonElement e : st.cities) {
                if (level == 0 || i(e.getAsJsonObject(), "level") == level) a.add(e);
            }
            return a;
        });
        srv.on("app/ali/key", r -> {
            // short-lived credentials for the caller, as an STS service would issue them
            JsonObject v = new JsonObject();
            // Unlike a real Alibaba Cloud STS AssumeRole response, which also carries a
            // SecurityToken and an Expiration, this stub returns only an access key id and secret;
            // its id also embeds the caller's id.
            v.addProperty("accessKeyId", "STS." + r.myId() + "." + Long.toHexString(st.random.nextLong()));
            v.addProperty("accessKeySecret", Long.toHexString(st.random.nextLong()) + Long.toHexString(st.random.nextLong()));
            return v;
        });

        // ------------------------------------------------------------ uploads
        srv.on("app/cos", r -> {
            String name = r.need("fileName").replaceAll("[^A-Za-z0-9._-]", "_");
            int type = r.i("fileType", 0);
            String key = (type == 1 ? "video" : type == 2 ? "audio" : "image") + "/" + st.newId() + "_" + name;
            JsonObject v = Store.obj("tmpSecretId", "tmp" + Long.toHexString(st.random.nextLong()),
                    "tmpSecretKey", Long.toHexString(st.random.nextLong()),
                    "sessionToken", Long.toHexString(st.random.nextLong()), "region", "local", "filePath", key,
                    "fileType", type, "visitUrl", st.fileUrl(key), "signedUrl", st.fileUrl(key));
            return v;
        });
        srv.on("oss/upload", r -> {
            if (r.files.isEmpty()) throw fail("没有上传文件");
            List<String> urls = new ArrayList<>();
            for (Store.Upload u : r.files.values()) {
                String key = "oss/" + st.newId() + "_" + u.name.replaceAll("[^A-Za-z0-9._-]", "_");
                st.uploads.put(key, u);
                urls.add(st.fileUrl(key));
            }
            return urls.size() == 1 ? urls.get(0) : String.join(",", urls);
        });
        srv.on("app/oss/video/listDirectory", r -> {
            TreeSet<String> dirs = new TreeSet<>();
            for (String k : st.uploads.keySet()) {
                if (k.contains("/")) dirs.add(k.substring(0, k.indexOf('/')));
            }
            return names(dirs);
        });
        srv.on("app/oss/video/listVedio", r -> {
            String prefix = r.need("prefixName");
            TreeSet<String> files = new TreeSet<>();
            for (String k : st.uploads.keySet()) {
                if (k.startsWith(prefix.endsWith("/") ? prefix : prefix + "/")) files.add(st.fileUrl(k));
            }
            return names(files);
        });

        // ------------------------------------------------------------ mall
        srv.open("outapi/get_token", r -> {
            if (!String.valueOf(r.s("appid")).equals(s(st.mall, "appid")) || !String.valueOf(r.s("appsecret")).equals(s(st.mall, "appsecret"))) {
                throw fail("appid 或 appsecret 错误");
            }
            JsonObject v = new JsonObject();
            v.addProperty("token", "mall." + Long.toHexString(st.random.nextLong()));
            return v;
        });
        srv.open("outapi/products/categorys", r -> st.mall.get("categorys"));
        srv.open("outapi/products/list", r -> {
            String kw = r.s("keyword"), cid = r.s("cid"), sid = r.s("sid");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : st.mall.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                List<String> cates = Store.strings(p.get("cate_id"));
                if (kw != null && !kw.isEmpty() && !s(p, "store_name").contains(kw) && !String.valueOf(s(p, "keyword")).contains(kw)) continue;
                if (sid != null && !sid.isEmpty() && !sid.equals("0") && !cates.contains(sid)) continue;
                if (cid != null && !cid.isEmpty() && !cid.equals("0") && !cates.contains(cid) && !inCategory(st, cid, cates)) continue;
                rows.add(listItem(p));
            }
            r.p.addProperty("pageSize", r.i("limit", 10));
            return Store.page(rows, r).get("rows");
        });
        srv.open("outapi/products/groom/list/", r -> {
            String type = r.path.substring(r.path.lastIndexOf('/') + 1);
            JsonObject v = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement e : st.mall.getAsJsonArray("products")) {
                if (Store.strings(e.getAsJsonObject().get("groom")).contains(type)) list.add(listItem(e.getAsJsonObject()));
            }
            v.add("list", list);
            JsonArray banner = new JsonArray();
            for (JsonElement e : st.mall.getAsJsonArray("groomBanners")) {
                if (type.equals(s(e.getAsJsonObject(), "type"))) banner.add(e);
            }
            v.add("banner", banner);
            return v;
        });
        srv.open("outapi/products/detail/", r -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            for (JsonElement e : st.mall.getAsJsonArray("products")) {
                if (id.equals(s(e.getAsJsonObject(), "id"))) {
                    JsonObject v = new JsonObject();
                    JsonObject info = e.getAsJsonObject().deepCopy();
                    info.remove("groom");
                    info.addProperty("cate_id", String.join(",", Store.strings(e.getAsJsonObject().get("cate_id"))));
                    v.add("storeInfo", info);
                    return v;
                }
            }
            throw fail("商品不存在");
        });
    }

    private static JsonArray names(Iterable<String> names) {
        JsonArray a = new JsonArray();
        for (String n : names) {
            JsonObject o = new JsonObject();
            o.addProperty("name", n);
            a.add(o);
        }
        return a;
    }

    /** A product as HomeGoodsBean (cate_id as the comma list the mall sends). */
    private static JsonObject listItem(JsonObject p) {
        JsonObject v = new JsonObject();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (!e.getKey().equals("groom") && !e.getKey().equals("description")) v.add(e.getKey(), e.getValue());
        }
        v.addProperty("cate_id", String.join(",", Store.strings(p.get("cate_id"))));
        v.addProperty("product_id", i(p, "id"));
        return v;
    }

    /** Whether any of the product's categories is a child of the first-level category cid. */
    private static boolean inCategory(Store st, String cid, List<String> cates) {
        for (JsonElement e : st.mall.getAsJsonArray("categorys")) {
            JsonObject c = e.getAsJsonObject();
            if (!cid.equals(s(c, "id"))) continue;
            for (JsonElement k : c.getAsJsonArray("children")) {
                if (cates.contains(s(k.getAsJsonObject(), "id"))) return true;
            }
        }
        return false;
    }
}
