// Stand-in for the app's backend logic (the answers behind net/CommonService): see the class comment.
package com.renratra.besthousec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's backend logic: an in-memory store seeded from one JSON data file and one
 * handler per CommonService path (relative to index.php/api/). New and sold/let houses share one
 * id space, so a house id alone names a house for comments, follows and browse records.
 */
class Backend {
    /** Kinds as the list and release screens send them (houseType / house_type / propertyType); 0 is any, "" none. */
    static final String[] KINDS = {"", "住宅", "别墅", "写字楼", "商铺", "旅居", "公寓", "", "", "", "大平层", "洋房", "旅居", "海外",
            "厂房", "仓库", "土地", "车位", "生意转让", "民宿", "装修"};
    /** Facilities as the release form sends them (houseFacilitiesId) by their index. */
    static final String[] FACILITIES = {"", "床", "宽带", "电视", "暖气", "洗衣机", "空调", "冰箱", "热水器"};
    /** Renovation codes as the filters and release form send them: 1 精装修, 3 普通装修, 5 毛坯 (the 找房 forms 6); 0 is any. */
    static final String[] RENOVATE = {"", "精装修", "", "普通装修", "", "毛坯", "毛坯"};
    static final String[] SALE_STATUS = {"", "在售", "待售", "售完"};

    /** One request: its form fields and uploaded files. */
    static class Req {
        final Map<String, String> form;
        final List<Part> files;

        Req(Map<String, String> form, List<Part> files) {
            this.form = form;
            this.files = files;
        }

        String s(String k) {
            String v = form.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** One uploaded file part. */
    static class Part {
        final String name, filename;
        final byte[] bytes;

        Part(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    private interface Call {
        JsonObject run(Req r);
    }

    private final Map<String, Call> calls = new HashMap<>();
    private final JsonObject data;
    private final List<JsonObject> newHouses, houses, comments, users = new ArrayList<>();
    private final List<JsonObject> browse = new ArrayList<>(), entrusts = new ArrayList<>(),
            pushes = new ArrayList<>(), applies = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> imageIds = new HashMap<>();
    private final Map<Integer, Set<Integer>> follows = new HashMap<>(), commentLikes = new HashMap<>();
    private final Set<String> seedImages = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;
    /** This server's address ("http://127.0.0.1:port/"), set once it listens. */
    String baseUrl = "";

    Backend(String dataFile) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        newHouses = list(data.getAsJsonArray("newHouses"));
        houses = list(data.getAsJsonArray("houses"));
        comments = list(data.getAsJsonArray("comments"));
        collectImages(data);
        register();
    }

    synchronized JsonObject call(String path, Req r) {
        Call c = calls.get(path);
        return c == null ? null : c.run(r);
    }

    synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The newest version's download path, relative to the base URL. */
    synchronized String apkPath() {
        return str(data.getAsJsonObject("version"), "url");
    }

    synchronized String apkVersion() {
        return str(data.getAsJsonObject("version"), "versionNumber");
    }

    synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    synchronized boolean knowsImage(String path) {
        return seedImages.contains(path);
    }

    private void register() {
        // accounts
        calls.put("login/sendCode", this::sendCode);
        calls.put("login/register", this::registerUser);
        calls.put("login/retrieveThePassword", this::findPwd);
        calls.put("login/login", this::pwdLogin);
        calls.put("login/phoneLogin", this::phoneLogin);
        calls.put("myUser/authAccount", this::authAccount);
        calls.put("myUser/auth", this::auth);
        calls.put("user/AccessTo", r -> withUser(r, u -> ok("ok", userOut(u))));
        calls.put("PersonalInformation/upNickname", this::upNickname);
        calls.put("userSet/upAvatar", r -> withUser(r, u -> {
            u.addProperty("avatar", r.s("avatar"));
            return ok("ok", null); // the profile screen takes only the msg "ok" as saved
        }));
        calls.put("api/userSet/upPassword", this::upPassword);
        calls.put("userSet/certification", this::certification);
        calls.put("img/upload", r -> r.files.isEmpty() ? fail("没有图片") : ok("上传成功", store(r.files.get(0))));
        calls.put("img/upload_images", this::uploadImages);
        // pushes
        calls.put("User/userPushRecord", r -> withUser(r, u -> ok("ok", arr(select(pushes,
                p -> p.get("user").getAsInt() == uid(u)), p -> copy(p, "id", "push_id", "push_type", "house_id", "title", "images", "time", "user_push_msg_recode_status")))));
        calls.put("User/upUserMessage", r -> withUser(r, u -> {
            u.addProperty("pushToken", r.s("token"));
            u.addProperty("device_sn", r.s("device_sn"));
            return ok("绑定成功", null);
        }));
        calls.put("User/userOutClearData", r -> withUser(r, u -> {
            u.remove("pushToken");
            u.remove("device_sn");
            return ok("已退出", null);
        }));
        // home and lists
        calls.put("adv/home", r -> ok("ok", arr(select(list(data.getAsJsonArray("banners")),
                b -> b.get("type").getAsInt() == r.i("type", 1)), b -> copy(b, "image", "adv_href", "adv_name", "start_time", "end_time"))));
        calls.put("home/highQuality", this::home);
        calls.put("NewProperty/list", this::newHouseList);
        calls.put("house/list", r -> secondList(r, false));
        calls.put("house/recommend", r -> secondList(r, true));
        calls.put("FinancialProducts/info", r -> ok("ok", arr(page(list(data.getAsJsonArray("financialProducts")), r), x -> x)));
        calls.put("Contents/news", r -> {
            JsonObject o = new JsonObject();
            o.add("news", arr(page(list(data.getAsJsonArray("news")), r), n -> copy(n, "title", "content", "photo", "selected", "time")));
            return ok("ok", o);
        });
        calls.put("home/guessWhatYouLike", this::guessLike);
        calls.put("BasicClass/hotInfo", this::hotInfo);
        calls.put("house/housingList", this::housingList);
        calls.put("MapHouse/areaList", this::areaList);
        calls.put("MapHouse/area", this::mapArea);
        calls.put("house/matching", this::matching);
        calls.put("home/search", this::search);
        calls.put("Contents/contents", r -> {
            JsonObject c = find(list(data.getAsJsonArray("contents")), r.i("content_id", -1));
            return c == null ? fail("内容不存在") : ok("ok", c);
        });
        calls.put("BasicClass/upVersion", this::upVersion);
        calls.put("FinancialProducts/financialType", r -> ok("ok", data.getAsJsonArray("financialTypes")));
        calls.put("FinancialProducts/financialApply", this::financialApply);
        // details, follows, browse records
        calls.put("house/houseDetail", this::houseDetail);
        calls.put("NewProperty/buildingDetail", this::buildingDetail);
        calls.put("/BasicClass/like", this::like);
        calls.put("myUser/followHouse", this::followHouse);
        calls.put("myUser/myFollowHouse", this::myFollowHouse);
        calls.put("myUser/browseRecords", this::browseRecords);
        calls.put("myUser/delBrowseRecords", r -> {
            browse.removeIf(b -> viewer(r).equals(b.get("viewer").getAsString()) && kind(house(b.get("house").getAsInt())) == r.i("house_type", 0));
            return ok("清空成功", null);
        });
        // comments
        calls.put("houseComment/reviewList", this::reviewList);
        calls.put("houseComment/review", this::review);
        calls.put("houseComment/twoLevelComment", this::twoLevelComment);
        calls.put("houseComment/getTwoLevelComment", r -> {
            JsonObject c = find(comments, r.i("comment_id", -1));
            return c == null ? fail("评论不存在") : ok("ok", c.getAsJsonArray("replies"));
        });
        calls.put("houseComment/twoLevelLikes", this::commentLike);
        calls.put("myUser/myComments", this::myComments);
        calls.put("myUser/myCommentsDel", r -> withUser(r, u -> comments.removeIf(c -> c.get("id").getAsInt() == r.i("commentsId", -1)
                && c.get("user_id").getAsInt() == uid(u)) ? ok("删除成功", null) : fail("评论不存在")));
        // releases and entrustments
        calls.put("house/index", r -> release(r, null));
        calls.put("StationedInTheField/houseUpdate", r -> release(r, r.i("house_id", -1)));
        calls.put("Release/releaseStall", this::releaseStall);
        calls.put("myUser/myRelease", this::myRelease);
        calls.put("myUser/end", r -> withUser(r, u -> {
            JsonObject h = find(houses, r.i("house_id", -1));
            if (h == null || h.get("user_id").getAsInt() != uid(u)) return fail("房源不存在");
            h.addProperty("status", 0);
            return ok("下架成功", null);
        }));
        // entrust types as the mine tab lists them: 1 sell, 2 buy, 3 let, 4 rent
        calls.put("buyHouse/buyHouse", r -> entrust(r, r.i("type", 1) == 2 ? 4 : 2, r.s("region_area") + " " + r.s("layout") + " 预算" + r.s("budget_price_min") + "-" + r.s("budget_price_max")));
        calls.put("buyHouse/sellingHouse", r -> entrust(r, r.i("house_type", 1) == 1 ? 1 : 3, r.s("village_title") + " " + r.s("address") + " " + r.s("area") + " " + r.s("price")));
        calls.put("PersonalInformation/entrustList", r -> withUser(r, u -> entrustPage(u, r)));
        calls.put("PersonalInformation/entrustListUp", r -> withUser(r, u -> {
            JsonObject e = find(entrusts, r.i("id", -1));
            if (e == null || e.get("user").getAsInt() != uid(u)) return fail("委托不存在");
            e.addProperty("status", 1);
            e.addProperty("reason", r.s("value"));
            return entrustPage(u, r);
        }));
        calls.put("user/myCustomer", r -> withUser(r, u -> {
            JsonObject item = new JsonObject();
            item.add("news", arr(page(select(pushes, p -> p.get("user").getAsInt() == uid(u)), r), p -> {
                JsonObject n = copy(p, "title", "time");
                n.addProperty("content", p.get("title").getAsString());
                n.addProperty("photo", p.get("images").getAsString());
                n.addProperty("selected", "安家通知");
                return n;
            }));
            JsonArray a = new JsonArray();
            a.add(item);
            return ok("ok", a);
        }));
    }

    // ---- accounts ----

    private JsonObject sendCode(Req r) {
        String phone = r.s("phoneNumber");
        if (!validPhone(phone)) return fail("手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        // The code is only printed to this process's standard output and kept in codes until
        // checkCode uses it up; unlike a real verification service, which would send it to the
        // phone as a text message, nothing reaches the phone here.
        System.out.println("[backend] code for " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    /** Checks and uses up the code sent to phone; null when fine, else the refusal. */
    private JsonObject checkCode(String phone, String code) {
        if (!validPhone(phone)) return fail("手机号格式不正确");
        if (code.isEmpty() || !code.equals(codes.get(phone))) return fail("验证码错误");
        codes.remove(phone);
        return null;
    }

    private JsonObject registerUser(Req r) {
        String phone = r.s("phoneNumber"), pwd = r.s("password");
        if (pwd.length() < 6) return fail("密码至少6位");
        if (byPhone(phone) != null) return fail("该手机号已注册");
        JsonObject bad = checkCode(phone, r.s("code"));
        if (bad != null) return bad;
        JsonObject u = newUser(phone);
        u.addProperty("password", pwd);
        return ok("注册成功", null);
    }

    private JsonObject findPwd(Req r) {
        String phone = r.s("phoneNumber"), pwd = r.s("password");
        JsonObject u = byPhone(phone);
        if (u == null) return fail("该手机号未注册");
        if (pwd.length() < 6) return fail("密码至少6位");
        JsonObject bad = checkCode(phone, r.s("code"));
        if (bad != null) return bad;
        u.addProperty("password", pwd);
        return ok("密码已重置", null);
    }

    private JsonObject pwdLogin(Req r) {
        JsonObject u = byPhone(r.s("phoneNumber"));
        if (u == null || !u.has("password") || !u.get("password").getAsString().equals(r.s("password"))) {
            return fail("账号或密码错误");
        }
        u.addProperty("device_sn", r.s("device_sn"));
        return ok("登录成功", userOut(u));
    }

    private JsonObject phoneLogin(Req r) {
        String phone = r.s("phoneNumber");
        JsonObject bad = checkCode(phone, r.s("code"));
        if (bad != null) return bad;
        JsonObject u = byPhone(phone);
        if (u == null) u = newUser(phone);
        u.addProperty("device_sn", r.s("device_sn"));
        return ok("登录成功", userOut(u));
    }

    private JsonObject authAccount(Req r) {
        String phone = r.s("phoneNumber"), openId = r.s("open_id");
        if (openId.isEmpty()) return fail("缺少open_id");
        JsonObject bad = checkCode(phone, r.s("code"));
        if (bad != null) return bad;
        JsonObject u = byPhone(phone);
        if (u == null) u = newUser(phone);
        u.addProperty("open_id", openId);
        return ok("绑定成功", authOut(u));
    }

    private JsonObject auth(Req r) {
        String openId = r.s("open_id");
        for (JsonObject u : users) {
            if (!openId.isEmpty() && u.has("open_id") && openId.equals(u.get("open_id").getAsString())) {
                return ok("ok", authOut(u));
            }
        }
        return fail("暂无绑定手机号");
    }

    private JsonObject upNickname(Req r) {
        return withUser(r, u -> {
            String v = r.s("value");
            if (v.isEmpty()) return fail("内容不能为空");
            u.addProperty(r.i("type", 1) == 2 ? "sex" : "username", v);
            return ok("修改成功", null);
        });
    }

    private JsonObject upPassword(Req r) {
        return withUser(r, u -> {
            if (!u.get("phone").getAsString().equals(r.s("phoneNumber"))) return fail("手机号不符");
            if (!u.has("password") || !u.get("password").getAsString().equals(r.s("oldPassword"))) return fail("原密码错误");
            if (r.s("password").length() < 6) return fail("密码至少6位");
            u.addProperty("password", r.s("password"));
            return ok("密码修改成功", null);
        });
    }

    private JsonObject certification(Req r) {
        return withUser(r, u -> {
            String side = imageIds.get(r.s("photoCardSide")), front = imageIds.get(r.s("photoCardPositive"));
            if (r.s("name").isEmpty() || !r.s("idCardNo").matches("\\d{17}[\\dXx]")) return fail("姓名或身份证号不正确");
            if (side == null || front == null) return fail("请上传身份证照片");
            u.addProperty("name", r.s("name"));
            u.addProperty("id_card_no", r.s("idCardNo"));
            u.addProperty("sideOfIdentityCard", side);
            u.addProperty("frontOfIdentityCard", front);
            return ok("提交成功", null);
        });
    }

    private JsonObject uploadImages(Req r) {
        if (r.files.isEmpty()) return fail("没有图片");
        JsonArray a = new JsonArray();
        for (Part p : r.files) a.add(store(p));
        return ok("上传成功", a);
    }

    private JsonObject store(Part p) {
        int id = ++nextId;
        String ext = p.filename.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
        String path = "uploads/" + id + ext;
        uploads.put(path, p.bytes);
        imageIds.put(String.valueOf(id), path);
        JsonObject o = new JsonObject();
        o.addProperty("img_id", String.valueOf(id));
        o.addProperty("f", path);
        return o;
    }

    private JsonObject newUser(String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("user_id", ++nextId);
        u.addProperty("phone", phone);
        u.addProperty("username", "用户" + phone.substring(phone.length() - 4));
        u.addProperty("avatar", "");
        u.addProperty("sex", "保密");
        u.addProperty("userSig", Long.toHexString(random.nextLong()));
        users.add(u);
        return u;
    }

    private static JsonObject userOut(JsonObject u) {
        return copy(u, "user_id", "phone", "username", "avatar", "sex", "userSig", "name", "id_card_no", "frontOfIdentityCard", "sideOfIdentityCard");
    }

    private static JsonObject authOut(JsonObject u) {
        return copy(u, "user_id");
    }

    private JsonObject byPhone(String phone) {
        for (JsonObject u : users) if (u.get("phone").getAsString().equals(phone)) return u;
        return null;
    }

    private JsonObject withUser(Req r, java.util.function.Function<JsonObject, JsonObject> f) {
        int id = r.i("user_id", -1);
        for (JsonObject u : users) if (uid(u) == id) return f.apply(u);
        return fail("请先登录");
    }

    private static int uid(JsonObject u) {
        return u.get("user_id").getAsInt();
    }

    private static boolean validPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    // ---- lists ----

    private JsonObject home(Req r) {
        JsonObject o = new JsonObject();
        o.add("newHouse", arr(select(newHouses, h -> bool(h, "highQuality")), h -> copy(h, "id", "title", "photo", "price", "houseArea")));
        o.add("house", arr(select(onShelf(), h -> bool(h, "highQuality") && h.get("houseSellType").getAsInt() == Math.max(1, r.i("houseType", 1))),
                h -> copy(h, "id", "title", "photo", "price", "area", "layout")));
        List<JsonObject> news = list(data.getAsJsonArray("news"));
        o.add("news", news.isEmpty() ? null : copy(news.get(0), "title"));
        return ok("ok", o);
    }

    private JsonObject newHouseList(Req r) {
        List<JsonObject> l = select(newHouses, h -> inArea(h, r.s("location"))
                && kind(h, r.i("house_type", 0))
                && contains(h, "trait", r.s("trait"))
                && (r.i("highQualityHouse", 0) != 1 || bool(h, "highQuality"))
                && str(h, "title").contains(r.s("newHouseTitle"))
                // price is per ㎡, the list's price filter is the total in 万
                && inRange(num(h, "price") * num(h, "area") / 10000, r.s("priceMin"), r.s("priceMax"))
                && inRange(num(h, "area"), r.s("areaMin"), r.s("areaMax"))
                && (r.i("saleStatus", 0) <= 0 || r.i("saleStatus", 0) >= SALE_STATUS.length || SALE_STATUS[r.i("saleStatus", 0)].equals(str(h, "saleStatus")))
                && opening(h, r.i("openingTime", 0)));
        order(l, r.s("orderBy"), r.s("sortType"));
        return ok("ok", arr(page(l, r), h -> newItem(h, false)));
    }

    private JsonObject secondList(Req r, boolean recommend) {
        // houseSellType 0 (二手精选) means second-hand sale; houseType 0 the homes (住宅, 别墅, 公寓)
        int sell = Math.max(1, r.i("houseSellType", 1)), kind = r.i("houseType", 0), ren = r.i("renovate", 0);
        List<JsonObject> l = select(onShelf(), h -> h.get("houseSellType").getAsInt() == sell
                && inArea(h, r.s("location"))
                && (kind <= 0 ? residential(h) : h.get("houseType").getAsInt() == kind)
                && rooms(h, r.s("layout"))
                && (str(h, "title").contains(r.s("villageTitle")) || str(h, "villageTitle").contains(r.s("villageTitle")))
                && renovated(h, ren)
                && contains(h, "trait", r.s("trait"))
                && (r.i("highQualityHouse", 0) != 1 || bool(h, "highQuality"))
                && inRange(num(h, "area"), r.s("areaMin"), r.s("areaMax"))
                && inRange(num(h, "price"), r.s("priceMin"), noTop(r.s("priceMax"), 10000))
                && str(h, "orientation").contains(r.s("orientation"))
                && inRange(num(h, "age"), r.s("ageMix"), r.s("ageMax"))
                && sexFits(h, r.s("leaseSex"))
                && (r.i("rentingType", 0) <= 0 || r.i("rentingType", 0) == h.get("rentingType").getAsInt())
                && (!recommend || r.s("village_id").isEmpty() || r.s("village_id").equals(str(h, "village_id"))));
        order(l, r.s("orderBy"), r.s("sortType"));
        return ok("ok", arr(page(l, r), h -> houseItem(h, false)));
    }

    private JsonObject guessLike(Req r) {
        int type = r.i("houseType", 1), sell = type == 3 ? 2 : 1;
        boolean shops = r.i("specialType", 0) == 33;
        List<JsonObject> l = shops ? select(onShelf(), h -> isShop(h) && h.get("houseSellType").getAsInt() == sell)
                : type == 1 ? new ArrayList<>(newHouses)
                : select(onShelf(), h -> h.get("houseSellType").getAsInt() == sell && residential(h));
        // houses in the areas this viewer opened come first
        Set<String> seen = new HashSet<>();
        for (JsonObject b : browse) {
            if (b.get("viewer").getAsString().equals(viewer(r))) seen.add(str(house(b.get("house").getAsInt()), "location"));
        }
        l.sort(Comparator.comparing((JsonObject h) -> !seen.contains(str(h, "location"))).thenComparing(h -> h.get("id").getAsInt()));
        JsonObject o = new JsonObject();
        o.add("info", arr(page(l, r), h -> {
            JsonObject i = isNew(h) ? newItem(h, true) : houseItem(h, true);
            i.addProperty("propertyTypeNumber", isNew(h) ? 0 : h.get("houseType").getAsInt());
            i.addProperty("houseTypeNumber", kind(h));
            return i;
        }));
        return ok("ok", o);
    }

    private JsonObject hotInfo(Req r) {
        int type = r.i("type", -1);
        List<JsonObject> l = new ArrayList<>();
        if (type == 1) l.addAll(select(newHouses, h -> bool(h, "hot") && !"旅居".equals(str(h, "propertyType"))));
        if (type == 4) l.addAll(select(newHouses, h -> bool(h, "hot") && "旅居".equals(str(h, "propertyType"))));
        if (type == 2 || type == 3) l.addAll(select(onShelf(), h -> bool(h, "hot") && h.get("houseSellType").getAsInt() == type - 1));
        // -1, the factory screen: its kinds (厂房, 仓库, 土地, 车位, 生意转让) with their sale or let and price per ㎡
        if (type == -1) l.addAll(select(onShelf(), h -> h.get("houseType").getAsInt() >= 14 && h.get("houseType").getAsInt() <= 18));
        return ok("ok", arr(page(l, r), h -> {
            JsonObject i = isNew(h) ? newItem(h, true) : houseItem(h, true);
            if (type == -1) {
                i.addProperty("saleStatus", h.get("houseSellType").getAsInt() == 1 ? "出售" : "出租");
                i.addProperty("price", str(h, "unit_price"));
            }
            return i;
        }));
    }

    private JsonObject housingList(Req r) {
        List<JsonObject> vs = list(data.getAsJsonArray("villages"));
        JsonObject o = new JsonObject();
        List<JsonObject> hot = new ArrayList<>(vs);
        hot.sort(Comparator.comparing(v -> -select(houses, h -> h.get("village_id").getAsInt() == v.get("id").getAsInt()).size()));
        o.add("hot", arr(hot.subList(0, Math.min(3, hot.size())), v -> copy(v, "id", "title", "address")));
        o.add("list", arr(page(select(vs, v -> str(v, "title").contains(r.s("title")) || str(v, "address").contains(r.s("title"))), r),
                v -> copy(v, "id", "title", "address")));
        return ok("ok", o);
    }

    private JsonObject areaList(Req r) {
        String parent = r.i("level", 1) <= 1 ? "0" : r.s("area_id");
        JsonObject o = new JsonObject();
        o.add("list", arr(select(list(data.getAsJsonArray("areas")), a -> str(a, "parent").equals(parent)),
                a -> copy(a, "id", "area_name", "lng", "lat")));
        return ok("ok", o);
    }

    private JsonObject mapArea(Req r) {
        int level = r.i("level", 1);
        String parent = level <= 1 ? "0" : r.s("location");
        // level 3: location is a house that the map's search found, answered with the area holding it
        JsonObject found = level >= 3 ? house(r.i("location", -1)) : null;
        int sell = r.i("houseSellType", 0);
        return ok("ok", arr(select(list(data.getAsJsonArray("areas")), a -> level >= 3
                ? found != null && str(a, "id").equals(str(found, "location")) : str(a, "parent").equals(parent)), a -> {
            JsonObject o = copy(a, "id", "area_name", "lng", "lat");
            String id = str(a, "id");
            o.addProperty("count", sell == 0 ? select(newHouses, h -> inArea(h, id)).size()
                    : select(onShelf(), h -> h.get("houseSellType").getAsInt() == sell && inArea(h, id)).size());
            return o;
        }));
    }

    private JsonObject matching(Req r) {
        int sell = r.i("type", 1) == 2 ? 2 : 1, kind = r.i("house_type", 0), village = r.i("village_id", 0);
        List<JsonObject> l = select(onShelf(), h -> h.get("houseSellType").getAsInt() == sell
                && (kind <= 0 || h.get("houseType").getAsInt() == kind)
                && (village <= 0 || h.get("village_id").getAsInt() == village)
                && inArea(h, r.s("area"))
                && roomsMatch(str(h, "layout"), r.s("layout"))
                && inRange(num(h, "price"), r.s("priceMin"), r.s("priceMax"))
                && inRange(num(h, "area"), r.s("of_area_min"), r.s("of_area_max")));
        return ok("ok", arr(page(l, r), h -> houseItem(h, false)));
    }

    private JsonObject search(Req r) {
        int type = r.i("type", 1);
        String q = r.s("searchValue");
        // the 找房 forms send 5 for 公寓 (KINDS' 6)
        int kind = r.i("houseType", 0) == 5 ? 6 : r.i("houseType", 0);
        if (type == 1) {
            List<JsonObject> l = select(newHouses, h -> (str(h, "title").contains(q) || str(h, "subtitle").contains(q))
                    && (kind <= 0 || kind >= KINDS.length || KINDS[kind].equals(str(h, "propertyType")))
                    && Arrays.stream(layouts(h).split("/")).anyMatch(x -> roomsMatch(x, r.s("houseModel")))
                    && inRange(num(h, "price"), r.s("priceMin"), noTop(r.s("priceMax"), 100000))
                    && opening(h, r.i("time", 0)));
            return ok("ok", arr(page(l, r), h -> {
                JsonObject o = copy(h, "id", "title", "subtitle", "photo", "price", "houseArea", "propertyType", "saleStatus", "characteristic", "renovate", "trait");
                o.addProperty("houseType", 1);
                o.addProperty("layout", layouts(h));
                return o;
            }));
        }
        int ren = r.i("renovation", 0);
        List<JsonObject> l = select(onShelf(), h -> h.get("houseSellType").getAsInt() == (type == 3 ? 2 : 1)
                && (str(h, "title").contains(q) || str(h, "villageTitle").contains(q) || str(h, "address").contains(q))
                && roomsMatch(str(h, "layout"), r.s("houseModel"))
                && inRange(num(h, "price"), r.s("priceMin"), noTop(r.s("priceMax"), 10000))
                && (kind <= 0 || h.get("houseType").getAsInt() == kind)
                && renovated(h, ren)
                && (r.i("rentingType", 0) <= 0 || r.i("rentingType", 0) == h.get("rentingType").getAsInt())
                && sexFits(h, r.s("sexRestriction")));
        return ok("ok", arr(page(l, r), h -> {
            JsonObject o = copy(h, "id", "title", "subtitle", "photo", "price", "layout", "trait");
            o.addProperty("houseType", h.get("houseSellType").getAsInt());
            o.addProperty("houseArea", str(h, "area"));
            return o;
        }));
    }

    private JsonObject upVersion(Req r) {
        JsonObject v = data.getAsJsonObject("version");
        if (compareVersions(str(v, "versionNumber"), r.s("versionNumber")) > 0) {
            JsonObject o = copy(v, "versionNumber");
            // the download address is absolute: the app hands it to the downloader as it is
            o.addProperty("url", baseUrl + str(v, "url"));
            return ok("ok", o);
        }
        return ok("已是最新版本", null);
    }

    private JsonObject financialApply(Req r) {
        return withUser(r, u -> {
            if (find(list(data.getAsJsonArray("financialTypes")), r.i("finance_type_id", -1)) == null) return fail("请选择贷款类型");
            if (r.s("names").isEmpty() || !validPhone(r.s("photo"))) return fail("姓名或手机号不正确");
            JsonObject a = new JsonObject();
            a.addProperty("user", uid(u));
            for (String k : new String[]{"finance_type_id", "names", "photo", "reply_time"}) a.addProperty(k, r.s(k));
            applies.add(a);
            return ok("预约成功", null);
        });
    }

    // ---- details, follows, browse records ----

    private JsonObject houseDetail(Req r) {
        JsonObject h = find(houses, r.i("house_id", -1));
        if (h == null) return fail("房源不存在");
        opened(r, h);
        JsonObject d = copy(h, "id", "village_id", "villageTitle", "leaseRequirement", "leaseSex", "name", "title", "subtitle", "tel", "chatNumber",
                "price", "houseSellType", "unit_price", "layout", "renovate", "area", "innerArea", "orientation", "stairsRate", "content",
                "address", "paymentMethod", "rentingType", "photo", "trait");
        d.addProperty("houseType", str(h, "propertyType"));
        d.addProperty("propertyTypeNumber", h.get("houseType").getAsInt());
        d.addProperty("contactNumber", str(h, "tel"));
        d.addProperty("village", str(h, "villageTitle"));
        d.addProperty("houseNumber", str(h, "id"));
        JsonArray matching = new JsonArray();
        for (String f : str(h, "houseFacilitiesId").split(",")) {
            int n = (int) num(f);
            if (n <= 0 || n >= FACILITIES.length) continue;
            JsonObject m = new JsonObject();
            m.addProperty("title", FACILITIES[n]);
            m.addProperty("_id", n);
            matching.add(m);
        }
        d.add("houseMatching", matching);
        d.addProperty("location", lngLat(str(h, "location")));
        d.addProperty("houseFollowLike", followed(r.i("user_id", -1)).contains(h.get("id").getAsInt()));
        d.add("image", thumbs(h));
        JsonObject village = new JsonObject();
        for (String k : new String[]{"houseSellType", "rentingType", "village_id", "layout", "orientation"}) village.add(k, h.get(k));
        village.addProperty("houseType", h.get("houseType").getAsInt());
        List<JsonObject> same = select(onShelf(), o -> o.get("village_id").getAsInt() == h.get("village_id").getAsInt() && o != h
                && o.get("houseSellType").getAsInt() == h.get("houseSellType").getAsInt());
        JsonObject out = new JsonObject();
        out.add("villageData", village);
        out.add("houseDetailInfo", d);
        out.addProperty("villageInfoCount", same.size());
        out.add("villageInfo", arr(same, o -> copy(o, "id", "title", "unit_price", "price", "photo", "area", "layout")));
        return ok("ok", out);
    }

    /** A listing's photos as the detail screens read them: [{"thumb_img": path}, ...]. */
    private static JsonArray thumbs(JsonObject h) {
        JsonArray images = new JsonArray();
        for (JsonElement e : h.getAsJsonArray("images")) {
            JsonObject i = new JsonObject();
            i.addProperty("thumb_img", e.getAsString());
            images.add(i);
        }
        return images;
    }

    private JsonObject buildingDetail(Req r) {
        JsonObject h = find(newHouses, r.i("building_id", -1));
        if (h == null) return fail("楼盘不存在");
        opened(r, h);
        JsonObject d = copy(h, "id", "title", "photo", "price", "propertyType", "saleStatus", "renovate", "startTime", "dealTime", "detailAddres", "tel",
                "chatNumber", "houseArea", "innerArea", "floor", "areaCovered", "volumetricRate", "green", "houseNumber", "parkingProportion",
                "propertyManagement", "propertyCompany", "developers", "developersBrand", "ofYears", "housePoint", "trait");
        d.addProperty("location", str(h, "lngLat"));
        d.addProperty("houseFollowLike", followed(r.i("user_id", -1)).contains(h.get("id").getAsInt()));
        d.add("image", thumbs(h));
        JsonObject out = new JsonObject();
        out.add("houseDetail", d);
        out.add("comment", arr(commentsOf(h.get("id").getAsInt()), c -> copy(c, "user", "avatar", "content", "time", "images")));
        out.add("dynamic", h.get("dynamic"));
        out.add("houseLayout", h.get("layouts"));
        return ok("ok", out);
    }

    /** Records the browse (by user, else device) and marks the push that led here as read. */
    private void opened(Req r, JsonObject h) {
        String viewer = viewer(r);
        int id = h.get("id").getAsInt();
        browse.removeIf(b -> b.get("viewer").getAsString().equals(viewer) && b.get("house").getAsInt() == id);
        JsonObject b = new JsonObject();
        b.addProperty("viewer", viewer);
        b.addProperty("house", id);
        browse.add(0, b);
        JsonObject p = find(pushes, r.i("push_id", -1));
        if (p != null) p.addProperty("user_push_msg_recode_status", 1);
    }

    private JsonObject like(Req r) {
        return withUser(r, u -> {
            JsonObject h = house(r.i("building_id", -1));
            if (h == null || isNew(h) != (r.i("type", 1) == 1)) return fail("房源不存在");
            if (r.i("status", 1) == 1) {
                followed(uid(u)).add(h.get("id").getAsInt());
                return ok("关注成功", null);
            }
            followed(uid(u)).remove(h.get("id").getAsInt());
            return ok("已取消关注", null);
        });
    }

    private JsonObject followHouse(Req r) {
        return withUser(r, u -> {
            int kind = r.i("status", 1);
            List<JsonObject> l = followedHouses(uid(u), h -> kind(h) == kind);
            // the app sends the page index in offset here
            List<JsonObject> pageOf = pageAt(l, r.i("limit", 10), r.i("offset", 0) * r.i("limit", 10));
            return ok("ok", arr(pageOf, h -> {
                JsonObject o = copy(h, "id", "title", "subtitle", "photo", "price");
                o.addProperty("houseArea", isNew(h) ? str(h, "houseArea") : str(h, "area"));
                if (isNew(h)) {
                    o.add("propertyType", h.get("propertyType"));
                    o.add("saleStatus", h.get("saleStatus"));
                } else {
                    o.add("layout", h.get("layout"));
                    o.add("trait", h.get("trait"));
                }
                return o;
            }));
        });
    }

    private JsonObject myFollowHouse(Req r) {
        return withUser(r, u -> ok("ok", arr(page(followedHouses(uid(u), h -> true), r), h -> {
            JsonObject o = copy(h, "id", "title", "photo", "price", "propertyType");
            o.addProperty("houseTypeNumber", kind(h) - 1);
            o.addProperty("houseType", new String[]{"新房", "二手房", "租房"}[kind(h) - 1]);
            return o;
        })));
    }

    private JsonObject browseRecords(Req r) {
        int kind = r.i("houseType", 1);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : browse) {
            JsonObject h = house(b.get("house").getAsInt());
            if (b.get("viewer").getAsString().equals(viewer(r)) && h != null && kind(h) == kind) l.add(h);
        }
        JsonObject o = new JsonObject();
        o.add("info", arr(page(l, r), h -> {
            JsonObject i = isNew(h) ? newItem(h, true) : houseItem(h, true);
            i.addProperty("address", isNew(h) ? str(h, "detailAddres") : str(h, "address"));
            return i;
        }));
        return ok("ok", o);
    }

    // ---- comments ----

    private JsonObject reviewList(Req r) {
        if (house(r.i("house_id", -1)) == null) return fail("房源不存在");
        List<JsonObject> l = commentsOf(r.i("house_id", -1));
        return ok("ok", arr(l, c -> commentOut(c, r.i("user_id", -1), l.size())));
    }

    private JsonObject review(Req r) {
        return withUser(r, u -> {
            JsonObject h = house(r.i("house_id", -1));
            if (h == null) return fail("房源不存在");
            if (r.s("content").isEmpty()) return fail("评论内容不能为空");
            JsonObject c = new JsonObject();
            c.addProperty("id", ++nextId);
            c.addProperty("house_id", h.get("id").getAsInt());
            c.addProperty("user_id", uid(u));
            c.addProperty("user", r.i("anonymous", 0) == 1 ? "匿名用户" : str(u, "username"));
            c.addProperty("avatar", r.i("anonymous", 0) == 1 ? "" : str(u, "avatar"));
            c.addProperty("content", r.s("content"));
            c.addProperty("time", now());
            JsonArray images = new JsonArray();
            for (String id : r.s("images_id").split(",")) {
                if (imageIds.containsKey(id.trim())) images.add(imageIds.get(id.trim()));
            }
            c.add("images", images);
            c.add("replies", new JsonArray());
            comments.add(c);
            return ok("评论成功", commentOut(c, uid(u), commentsOf(h.get("id").getAsInt()).size()));
        });
    }

    private JsonObject twoLevelComment(Req r) {
        return withUser(r, u -> {
            JsonObject c = find(comments, r.i("comment_id", -1));
            if (c == null) return fail("评论不存在");
            if (r.s("content").isEmpty()) return fail("回复内容不能为空");
            JsonObject reply = new JsonObject();
            reply.addProperty("user", str(u, "username"));
            reply.addProperty("avatar", str(u, "avatar"));
            reply.addProperty("content", r.s("content"));
            reply.addProperty("time", now());
            c.getAsJsonArray("replies").add(reply);
            JsonObject h = house(c.get("house_id").getAsInt());
            push(c.get("user_id").getAsInt(), h, str(u, "username") + "回复了你的评论");
            return ok("回复成功", commentOut(c, uid(u), commentsOf(h.get("id").getAsInt()).size()));
        });
    }

    private JsonObject commentLike(Req r) {
        return withUser(r, u -> {
            if (find(comments, r.i("comment_id", -1)) == null) return fail("评论不存在");
            Set<Integer> likes = commentLikes.computeIfAbsent(r.i("comment_id", -1), k -> new HashSet<>());
            return likes.add(uid(u)) ? ok("点赞成功", null) : fail("已点过赞");
        });
    }

    private JsonObject myComments(Req r) {
        return withUser(r, u -> {
            List<JsonObject> mine = select(comments, c -> c.get("user_id").getAsInt() == uid(u));
            java.util.Collections.reverse(mine);
            JsonObject o = new JsonObject();
            o.add("info", arr(page(mine, r), c -> {
                JsonObject i = copy(c, "id", "house_id", "content", "time", "images");
                i.addProperty("title", str(house(c.get("house_id").getAsInt()), "title"));
                return i;
            }));
            return ok("ok", o);
        });
    }

    private JsonObject commentOut(JsonObject c, int user, int count) {
        JsonObject o = copy(c, "id", "content", "time", "user", "avatar", "images");
        Set<Integer> likes = commentLikes.getOrDefault(c.get("id").getAsInt(), new HashSet<>());
        o.addProperty("commentNumber", c.getAsJsonArray("replies").size());
        o.addProperty("likesNumber", likes.size());
        o.addProperty("give", likes.contains(user) ? 1 : 0);
        o.addProperty("houseCommentCount", count);
        return o;
    }

    private List<JsonObject> commentsOf(int houseId) {
        List<JsonObject> l = select(comments, c -> c.get("house_id").getAsInt() == houseId);
        java.util.Collections.reverse(l);
        return l;
    }

    // ---- releases and entrustments ----

    /** house/index (id null) and StationedInTheField/houseUpdate: one sold (is_type 1) or let house. */
    private JsonObject release(Req r, Integer id) {
        return withUser(r, u -> {
            JsonObject h;
            if (id == null) {
                h = new JsonObject();
                h.addProperty("id", ++nextId);
            } else {
                h = find(houses, id);
                if (h == null || h.get("user_id").getAsInt() != uid(u)) return fail("房源不存在");
            }
            if (r.s("title").isEmpty() || num(r.s("price")) <= 0 || num(r.s("ofArea")) <= 0) return fail("请填写标题、价格和面积");
            JsonObject v = null;
            // the release form sends the picked village's id as communityName, editing sends none (the village stays); a typed name also matches
            String community = r.s("communityName").isEmpty() ? str(h, "villageTitle") : r.s("communityName");
            for (JsonObject x : list(data.getAsJsonArray("villages"))) if (str(x, "title").equals(community) || str(x, "id").equals(community)) v = x;
            String village = v == null ? community : str(v, "title");
            int kind = Math.max(1, Math.min(KINDS.length - 1, r.i("houseType", 1)));
            h.addProperty("houseSellType", r.i("is_type", 1) == 1 ? 1 : 2);
            h.addProperty("houseType", kind);
            h.addProperty("propertyType", KINDS[kind]);
            h.addProperty("title", r.s("title"));
            h.addProperty("subtitle", village);
            h.addProperty("villageTitle", village);
            h.addProperty("village_id", v == null ? 0 : v.get("id").getAsInt());
            h.addProperty("address", v == null ? village : str(v, "address"));
            h.addProperty("location", v == null ? "" : str(v, "area"));
            h.addProperty("layout", r.s("apartment_shi") + "室" + r.s("apartment_ting") + "厅" + r.s("apartment_wei") + "卫");
            h.addProperty("area", r.s("ofArea"));
            h.addProperty("innerArea", r.s("innerArea"));
            h.addProperty("price", r.s("price"));
            // the sale form sends no unitPrice: a sale's is its price (万) over its area, in 元/㎡
            h.addProperty("unit_price", r.i("is_type", 1) == 1 ? String.valueOf(Math.round(num(r.s("price")) * 10000 / num(r.s("ofArea")))) : r.s("unitPrice"));
            h.addProperty("renovate", RENOVATE[Math.max(0, Math.min(RENOVATE.length - 1, r.i("renovate", 0)))]);
            h.add("trait", strings(r.s("label")));
            h.addProperty("orientation", r.s("orientation"));
            h.addProperty("content", r.s("content"));
            h.addProperty("stairsRate", r.s("stairsRate"));
            h.addProperty("houseFacilitiesId", r.s("houseFacilitiesId"));
            h.addProperty("rentingType", r.i("rentingType", 0));
            h.addProperty("paymentMethod", r.s("paymentMethod"));
            h.addProperty("name", r.s("name"));
            h.addProperty("tel", r.s("tel"));
            h.addProperty("leaseRequirement", r.s("leaseRequirement"));
            h.addProperty("leaseSex", r.s("leaseSex").isEmpty() ? "男女不限" : r.s("leaseSex"));
            setImages(h, r.s("img_id"), r.s("coverPhotoId"));
            return saved(u, h, id == null);
        });
    }

    private JsonObject releaseStall(Req r) {
        return withUser(r, u -> {
            int id = r.i("house_id", -1);
            JsonObject h;
            if (id <= 0) {
                h = new JsonObject();
                h.addProperty("id", ++nextId);
            } else {
                h = find(houses, id);
                if (h == null || h.get("user_id").getAsInt() != uid(u)) return fail("房源不存在");
            }
            int kind = Math.max(1, Math.min(KINDS.length - 1, r.i("propertyType", 1)));
            // the 民宿 (19) and 装修 (20) forms ask no price
            if (r.s("title").isEmpty() || num(r.s("price")) <= 0 && kind < 19) return fail("请填写标题和价格");
            h.addProperty("houseSellType", r.i("houseType", 1) == 2 ? 2 : 1);
            h.addProperty("houseType", kind);
            h.addProperty("propertyType", KINDS[kind]);
            for (String k : new String[]{"title", "address", "price", "content"}) h.addProperty(k, r.s(k));
            h.addProperty("subtitle", r.s("address"));
            h.addProperty("area", r.s("area"));
            h.addProperty("name", r.s("contactsName"));
            h.addProperty("tel", r.s("contactsTel"));
            h.addProperty("teamType", r.s("teamType"));
            h.addProperty("brandTitle", r.s("brand_title"));
            h.addProperty("layout", "");
            h.addProperty("village_id", 0);
            h.addProperty("rentingType", 0);
            // the 找装修 list's 类型 filter asks for the team type (品牌企业, 施工队) as a trait
            h.add("trait", strings(r.s("teamType")));
            setImages(h, r.s("img_id"), r.s("coverPhotoId"));
            return saved(u, h, id <= 0);
        });
    }

    private JsonObject saved(JsonObject u, JsonObject h, boolean added) {
        h.addProperty("user_id", uid(u));
        // the owner's IM account (phone + "c"), which chat buttons on the listing talk to
        h.addProperty("chatNumber", str(u, "phone") + "c");
        h.addProperty("status", 1);
        h.addProperty("time", now());
        if (!h.has("location")) h.addProperty("location", "");
        if (added) {
            houses.add(h);
            push(uid(u), h, "你的房源“" + str(h, "title") + "”已发布");
        }
        return ok(added ? "发布成功" : "修改成功", null);
    }

    private void setImages(JsonObject h, String ids, String cover) {
        JsonArray images = new JsonArray();
        for (String id : ids.split(",")) if (imageIds.containsKey(id.trim())) images.add(imageIds.get(id.trim()));
        h.add("images", images);
        String photo = imageIds.get(cover.trim());
        h.addProperty("photo", photo != null ? photo : images.size() > 0 ? images.get(0).getAsString() : "");
    }

    private JsonObject myRelease(Req r) {
        return withUser(r, u -> {
            int shelf = r.i("status", 3) == 4 ? 0 : 1;
            List<JsonObject> mine = select(houses, h -> h.get("user_id").getAsInt() == uid(u) && h.get("status").getAsInt() == shelf);
            java.util.Collections.reverse(mine);
            JsonObject o = new JsonObject();
            o.add("info", arr(page(mine, r), h -> {
                JsonObject i = copy(h, "id", "title", "subtitle", "photo", "area", "propertyType", "rentingType");
                i.addProperty("price", (int) num(str(h, "price")));
                i.addProperty("houseTypeNumber", isShop(h) ? 3 : h.get("houseSellType").getAsInt());
                i.addProperty("propertyTypeNumber", h.get("houseType").getAsInt());
                return i;
            }));
            return ok("ok", o);
        });
    }

    private JsonObject entrust(Req r, int type, String title) {
        return withUser(r, u -> {
            boolean offer = type == 1 || type == 3;
            if (offer && (r.s("village_title").isEmpty() || !validPhone(r.s("tel")))) return fail("请填写小区和正确的手机号");
            JsonObject e = new JsonObject();
            e.addProperty("id", ++nextId);
            e.addProperty("user", uid(u));
            e.addProperty("type", type);
            e.addProperty("status", 0);
            e.addProperty("title", new String[]{"", "帮我卖房: ", "帮我买房: ", "帮我出租: ", "帮我租房: "}[type] + title.trim());
            e.addProperty("content", offer ? r.s("name") + " " + r.s("tel") : r.s("content"));
            e.addProperty("time", now());
            for (Map.Entry<String, String> f : r.form.entrySet()) e.addProperty("form_" + f.getKey(), f.getValue());
            entrusts.add(e);
            return ok("委托成功", null);
        });
    }

    private JsonObject entrustPage(JsonObject u, Req r) {
        int type = r.i("type", 0);
        List<JsonObject> l = select(entrusts, e -> e.get("user").getAsInt() == uid(u) && (type <= 0 || e.get("type").getAsInt() == type));
        java.util.Collections.reverse(l);
        JsonObject o = new JsonObject();
        o.add("info", arr(page(l, r), e -> copy(e, "id", "type", "status", "title", "content", "time")));
        return ok("ok", o);
    }

    private void push(int user, JsonObject h, String title) {
        JsonObject p = new JsonObject();
        p.addProperty("id", ++nextId);
        p.addProperty("push_id", p.get("id").getAsInt());
        p.addProperty("user", user);
        p.addProperty("push_type", kind(h));
        p.addProperty("house_id", h.get("id").getAsInt());
        p.addProperty("title", title);
        p.addProperty("images", str(h, "photo"));
        p.addProperty("time", now());
        p.addProperty("user_push_msg_recode_status", 0);
        pushes.add(0, p);
    }

    // ---- houses ----

    private JsonObject newItem(JsonObject h, boolean traitText) {
        JsonObject o = copy(h, "id", "title", "subtitle", "photo", "price", "area", "houseArea", "propertyType", "saleStatus", "characteristic");
        o.addProperty("layout", layouts(h));
        if (traitText) o.addProperty("trait", join(h.getAsJsonArray("trait")));
        return o;
    }

    private JsonObject houseItem(JsonObject h, boolean traitText) {
        JsonObject o = copy(h, "id", "title", "subtitle", "address", "photo", "price", "area", "layout", "propertyType");
        if (traitText) o.addProperty("trait", join(h.getAsJsonArray("trait")));
        else o.add("trait", h.get("trait"));
        return o;
    }

    /** The homes (住宅, 别墅, 公寓) that the home lists mean by kind 0. */
    private static boolean residential(JsonObject h) {
        int kind = h.get("houseType").getAsInt();
        return kind == 1 || kind == 2 || kind == 6;
    }

    /** 合租 gender as the app sends it (男女不限, 限女性, 限男性, 限夫妻): 男女不限, wanted or offered, fits any. */
    private static boolean sexFits(JsonObject h, String wanted) {
        return wanted.isEmpty() || "男女不限".equals(wanted) || "男女不限".equals(str(h, "leaseSex")) || wanted.equals(str(h, "leaseSex"));
    }

    /** Offices (3) and shops (4). */
    private static boolean isShop(JsonObject h) {
        int kind = h.get("houseType").getAsInt();
        return kind == 3 || kind == 4;
    }

    private List<JsonObject> onShelf() {
        return select(houses, h -> h.get("status").getAsInt() == 1);
    }

    private JsonObject house(int id) {
        JsonObject h = find(newHouses, id);
        return h != null ? h : find(houses, id);
    }

    private boolean isNew(JsonObject h) {
        return newHouses.contains(h);
    }

    /** 1 new house, 2 sold, 3 let: the kinds of follows, browse records and pushes. */
    private int kind(JsonObject h) {
        return h == null ? 0 : isNew(h) ? 1 : h.get("houseSellType").getAsInt() + 1;
    }

    private Set<Integer> followed(int user) {
        return follows.computeIfAbsent(user, k -> new LinkedHashSet<>());
    }

    private List<JsonObject> followedHouses(int user, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (int id : followed(user)) {
            JsonObject h = house(id);
            if (h != null && p.test(h)) l.add(h);
        }
        java.util.Collections.reverse(l);
        return l;
    }

    private static String viewer(Req r) {
        return r.i("user_id", 0) > 0 ? "u" + r.i("user_id", 0) : "d" + r.s("device_sn");
    }

    private boolean inArea(JsonObject h, String location) {
        // a city name (the app's location fix, such as 北京市) is the whole city: the seed holds one
        if (location.isEmpty() || "0".equals(location) || location.endsWith("市")) return true;
        String at = str(h, "location");
        if (at.equals(location)) return true;
        for (JsonObject a : list(data.getAsJsonArray("areas"))) {
            if (str(a, "id").equals(at)) {
                // the list screens' area popup sends the area's or its district's name
                if (str(a, "parent").equals(location) || str(a, "area_name").equals(location)) return true;
                for (JsonObject d : list(data.getAsJsonArray("areas"))) {
                    if (str(d, "id").equals(str(a, "parent"))) return str(d, "area_name").equals(location);
                }
            }
        }
        return false;
    }

    /** New-house kinds as the lists send them: KINDS' index (0 any); a code KINDS doesn't name matches nothing. */
    private static boolean kind(JsonObject h, int code) {
        return code <= 0 || code < KINDS.length && !KINDS[code].isEmpty() && KINDS[code].equals(str(h, "propertyType"));
    }

    /** Layouts as sent: "2室" style prefixes, or the 户型 popup's 一室..四室, 五室及以上, 不限. */
    private static boolean rooms(JsonObject h, String wanted) {
        if (wanted.isEmpty() || "不限".equals(wanted)) return true;
        String layout = str(h, "layout");
        int n = "一二三四五".indexOf(wanted.charAt(0)) + 1;
        if (n == 0 || !wanted.startsWith("室", 1)) return layout.startsWith(wanted);
        int has = (int) num(layout.substring(0, Math.max(0, layout.indexOf('室'))));
        return wanted.endsWith("以上") ? has >= n : has == n;
    }

    private String lngLat(String areaId) {
        for (JsonObject a : list(data.getAsJsonArray("areas"))) {
            if (str(a, "id").equals(areaId)) return str(a, "lng") + "," + str(a, "lat");
        }
        return "";
    }

    private static String layouts(JsonObject h) {
        if (!h.has("layouts")) return "";
        List<String> l = new ArrayList<>();
        for (JsonElement e : h.getAsJsonArray("layouts")) l.add(str(e.getAsJsonObject(), "remake"));
        return String.join("/", l);
    }

    private static void order(List<JsonObject> l, String orderBy, String sortType) {
        if (orderBy.isEmpty()) return;
        // create_time: newest first means the highest id first
        Comparator<JsonObject> c = Comparator.comparingDouble(h -> "create_time".equals(orderBy) ? h.get("id").getAsInt() : num(str(h, orderBy)));
        l.sort("desc".equalsIgnoreCase(sortType) ? c.reversed() : c);
    }

    private static boolean contains(JsonObject h, String key, String wanted) {
        if (wanted.isEmpty()) return true;
        for (String w : wanted.split(",")) {
            boolean found = false;
            for (JsonElement e : h.getAsJsonArray(key)) found |= e.getAsString().equals(w.trim());
            if (!found) return false;
        }
        return true;
    }

    /** min and max as the app sends them: empty, "0" or unparsable means no bound. */
    /** The matching screen asks for "二室" or "五室及以上" ("不限", "请选择": any); "2室1厅" style text is a prefix. */
    private static boolean roomsMatch(String layout, String wanted) {
        if (wanted.isEmpty() || "不限".equals(wanted) || "请选择".equals(wanted)) return true;
        int rooms = "一二三四五".indexOf(wanted.charAt(0)) + 1;
        if (rooms == 0) return layout.startsWith(wanted);
        int have = (int) num(layout.contains("室") ? layout.substring(0, layout.indexOf("室")) : "");
        return wanted.endsWith("以上") ? have >= rooms : have == rooms;
    }

    private static boolean inRange(double v, String min, String max) {
        double lo = num(min), hi = num(max);
        return (lo <= 0 || v >= lo) && (hi <= 0 || v <= hi);
    }

    /** The app sends the top of its price range (its "…以上" and an untouched bar) as the maximum: no upper limit. */
    private static String noTop(String max, double top) {
        return num(max) == top ? "" : max;
    }

    private static double num(JsonObject h, String k) {
        return num(str(h, k));
    }

    /** The leading number of a text such as "85", "58000" or "89~140㎡"; 0 when none. */
    private static double num(String s) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+(\\.\\d+)?").matcher(s == null ? "" : s);
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Double.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static boolean renovated(JsonObject h, int code) {
        return code <= 0 || code >= RENOVATE.length || RENOVATE[code].isEmpty() || RENOVATE[code].equals(str(h, "renovate"));
    }

    /** 1: already opened, 2: not opened yet, else any. */
    private static boolean opening(JsonObject h, int wanted) {
        boolean opened = str(h, "openingTime").compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) <= 0;
        return wanted == 1 ? opened : wanted != 2 || !opened;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    // ---- json helpers ----

    private static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "y");
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "n");
        o.addProperty("msg", msg);
        o.add("data", null);
        return o;
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private static List<JsonObject> select(List<JsonObject> l, Predicate<JsonObject> p) {
        return l.stream().filter(p).collect(Collectors.toList());
    }

    private static JsonArray arr(List<JsonObject> l, java.util.function.Function<JsonObject, JsonObject> f) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(f.apply(o));
        return a;
    }

    private static List<JsonObject> page(List<JsonObject> l, Req r) {
        return pageAt(l, r.i("limit", 10), r.i("offset", 0));
    }

    private static List<JsonObject> pageAt(List<JsonObject> l, int limit, int offset) {
        int from = Math.max(0, Math.min(offset, l.size()));
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + Math.max(0, limit))));
    }

    private static JsonObject find(List<JsonObject> l, int id) {
        for (JsonObject o : l) if (o.has("id") && o.get("id").getAsInt() == id) return o;
        return null;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k).deepCopy());
        return o;
    }

    private static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    private static boolean bool(JsonObject o, String k) {
        return o.has(k) && o.get(k).getAsBoolean();
    }

    private static String join(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsString());
        return String.join(",", l);
    }

    private static JsonArray strings(String commaSeparated) {
        JsonArray a = new JsonArray();
        for (String s : commaSeparated.split(",")) if (!s.trim().isEmpty()) a.add(s.trim());
        return a;
    }

    /** Every image path named in the seed data, served as placeholders. */
    private void collectImages(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) collectImages(en.getValue());
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collectImages(x);
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("img/")) {
            seedImages.add(e.getAsString());
        }
    }
}
