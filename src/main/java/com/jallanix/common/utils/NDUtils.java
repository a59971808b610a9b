/*
 * Static helpers that build URL strings for avatars, covers, web pages, share links and QR codes,
 * plus a few unrelated utilities: reflection field dumping, array lookup, numeric version
 * comparison and a 20-character ID generator. Most URL builders look up a base domain by key
 * through RetrofitUrlManager and place it directly in front of a relative path, so they rely on
 * that domain string ending in a slash. Each builder returns an empty string or null when the
 * domain lookup yields null. Query values are inserted by String.format as given, without URL
 * encoding, and a null argument appears as the text "null".
 */
package com.jallanix.common.utils;

import android.text.TextUtils;

import com.jallanix.common.arch.http.ApiManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.HttpUrl;

/**
 * 拼接工具相关
 */
public class NDUtils {
    /**
     * Builds an 80x80 fixed-size avatar URL whose path is sharded by two directory levels taken
     * from the MD5 of the uid; an empty or null uid returns "" before any hashing.
     */
    public static String getAvatarByUid(String uid) {

        if (TextUtils.isEmpty(uid)) return "";

        String md5Uid = EncryptUtils.encryptMD5ToString(uid).toLowerCase();
        // The 32-character hex digest is cut to its middle 16 characters (indexes 8 to 23); only
        // the first four of those are used below, as two 2-character directory names.
        md5Uid = md5Uid.substring(8, 24);

        String first = md5Uid.substring(0, 2);
        String second = md5Uid.substring(2, 4);

        // If no file domain is returned the result is "" rather than null, unlike the page
        // builders further down, which return null.
        HttpUrl localResource = RetrofitUrlManager.getInstance().fetchDomain("key_domain_file");

        if (localResource == null)
            return "";

        String string = localResource.toString();
        // For example, if the middle digest slice starts with "ab12", the path becomes
        // user/ab/12/<uid>/avatar.jpg after the file domain.
        return
                String.format
                        ("%suser/%s/%s/%s/avatar.jpg?nprocess=image/resize,t_fixed,h_80,w_80", string, first, second, uid);
    }

    /**
     * Uses the same sharded path scheme as getAvatarByUid but points at circle.jpg and adds no
     * resize parameter.
     */
    public static String getCircleCoverByUid(String uid) {

        if (TextUtils.isEmpty(uid)) return "";

        String md5Uid = EncryptUtils.encryptMD5ToString(uid).toLowerCase();
        md5Uid = md5Uid.substring(8, 24);

        String first = md5Uid.substring(0, 2);
        String second = md5Uid.substring(2, 4);

        HttpUrl localResource = RetrofitUrlManager.getInstance().fetchDomain("key_domain_file");

        if (localResource == null)
            return "";

        String string = localResource.toString();

        // The mod value is a random integer from 0 to 4, so repeated calls for the same uid can
        // return up to five different URLs.
        return
                String.format
                        ("%suser/%s/%s/%s/circle.jpg?mod=" + new Random().nextInt(5), string, first, second, uid);
    }

    /**
     * 通过反射，获取对象属性值
     *
     * @param object
     * @return
     */
    public static Map<String, Object> object2Map(Object object) {

        Map<String, Object> map = new HashMap();

        if (object == null)
            return map;

        // Only fields declared on the runtime class itself are read, static ones included; fields
        // inherited from superclasses are not.
        Field[] declaredFields = object.getClass().getDeclaredFields();

        try {

            // A single exception stops the loop, so the map returned after the catch can hold only
            // the fields read before the failure.
            for (Field field : declaredFields) {

                field.setAccessible(true);

                map.put(field.getName(), field.get(object));
            }
        } catch (Exception e) {
            // Failures are printed and swallowed, never thrown to the caller.
            e.printStackTrace();
        }

        return map;
    }

    /**
     * Compares with equals on each array element, so every element must be non-null; a null array
     * or a null value gives false without scanning.
     */
    public static <T> boolean contains(T[] array, T v) {

        if (array == null || v == null)
            return false;

        for (T e : array)
            if (e.equals(v)) {
                return true;
            }

        return false;
    }

    /**
     * Returns null when the html domain lookup yields null; the token goes into the query as
     * given.
     */
    public static String getDiscoveryUrl(String token) {
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain("key_domain_html");

        if (httpUrl != null) {
            return String.format("%sapp/discovery?token=%s", httpUrl.toString(), token);
        }

        return null;
    }

    /**
     * 投票
     * @param token
     * @param course_id
     * @param type
     * @param quizid
     * @param unit_id
     * @param identity
     * @param code
     * @return
     */
    public static String getTestUrl(String token, String course_id, String type, String quizid, String unit_id, String identity, String code) {

        HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain("key_domain_html");

        if (httpUrl != null) {
            // Adds app=true as a fixed parameter; identity and code come from the caller.
            return String.format("%swx/vote?token=%s&course_id=%s&type=%s&quizid=%s&unit_id=%s&identity=%s&app=true&code=%s",
                    httpUrl.toString(), token, course_id, type, quizid, unit_id, identity,code);
        }

        return null;
    }

    /**
     * Returns the talk page URL for a course, or null without an html domain.
     */
    public static String getDiscussUrl(String token, String course_id) {
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain("key_domain_html");

        if (httpUrl != null) {
            return String.format("%sapp/talk?token=%s&course_id=%s", httpUrl.toString(), token, course_id);
        }

        return null;
    }

    /**
     * Course and unit share pages use the article-share domain, not the html domain used by the
     * app pages.
     */
    public static String getCourseUrl(String course_id) {
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain("key_domain_article_share");

        if (httpUrl != null) {
            return String.format("%smobile/index.html?pageStr=intr_course&course_id=%s",
                    httpUrl.toString(), course_id);
        }

        return null;
    }

    /**
     * Same page as getCourseUrl, selected by pageStr=unit with a unit_id instead of a course_id.
     */
    public static String getUnitUrl(String unit_id) {
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain("key_domain_article_share");

        if (httpUrl != null) {
            return String.format("%smobile/index.html?pageStr=unit&unit_id=%s",
                    httpUrl.toString(), unit_id);
        }

        return null;
    }

    /**
     * Returns null without an html domain; name, uid and ids are inserted unencoded, so characters
     * such as & or spaces in name pass straight into the query.
     */
    public static String getshareUrl(String name, String uid, String ids) {
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain("key_domain_html");

        if (httpUrl != null) {
            return String.format("%swx/share?name=%s&uid=%s&ids=%s", httpUrl.toString(), name, uid,ids);
        }

        return null;
    }

    /**
     * Builds a pages/group/group path carrying only the scene parameter on the html domain.
     */
    public static String getAppltsUrl(String scene) {
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain("key_domain_html");

        if (httpUrl != null) {
            return String.format("%spages/group/group?scene=%s", httpUrl.toString(),scene);
        }

        return null;
    }

    /**
     * 文章
     *
     * @param token
     * @param classroom_no_id
     * @param article_id
     * @return
     */
    public static String getArticleShareUrl(String token, String classroom_no_id, String article_id) {
        // Unlike the other article-share builders, this one also carries the token in the query.
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain("key_domain_article_share");

        if (httpUrl != null) {
            return String.format("%sclassroom/detail.html?token=%s&classroom_no_id=%s&article_id=%s",
                    httpUrl.toString(), token, classroom_no_id, article_id);
        }

        return null;
    }

    /**
     * 发起签到
     *
     * @param unitId
     * @param token
     * @param isStart
     * @param isMainTeacher
     * @param courseId
     * @return
     */
    public static String getSignUrl(String unitId, String token, String isStart, String isMainTeacher, String courseId) {
        // isStart and isMainTeacher are passed as strings and inserted verbatim, so the caller
        // decides their text form.
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain("key_domain_html");

        if (httpUrl != null) {
            return String.format("%sapp/sign?unitId=%s&token=%s&isStart=%s&isMainTeacher=%s&courseId=%s",
                    httpUrl.toString(), unitId, token, isStart, isMainTeacher, courseId);
        }

        return null;
    }

    /**
     * 签到
     */
    public static String getSignSubUrl(String unitId, String token, String signStatus, String signId) {
        // Builds the signing page URL from the unit, token, sign status and sign id.
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain("key_domain_html");

        if (httpUrl != null) {
            return String.format("%sapp/signing?unitId=%s&token=%s&signStatus=%s&signId=%s",
                    httpUrl.toString(), unitId, token, signStatus, signId);
        }

        return null;
    }


    /**
     * 老师投票
     *
     * @param isTeacher
     * @param token
     * @param course_id
     * @param type
     * @param quizid
     * @param unit_id
     * @return
     */
    public static String getTeacherSurveyHtml(boolean isTeacher, String token, String course_id, String type, String quizid, String unit_id) {
        // Stays null when the html domain lookup yields null, so both branches below are skipped.
        String url = null;

        HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain("key_domain_html");

        if (httpUrl != null) {
            url = httpUrl.toString();

            // Both variants fix identity=1 and app=true; the teacher variant only adds
            // lecturer=true.
            if (isTeacher) {
                url = String.format
                        ("%swx/vote?token=%s&course_id=%s&type=%s&quizid=%s&unit_id=%s&app=true&identity=1&lecturer=true"
                                , url, token, course_id, type, quizid, unit_id);
            } else {
                url = String.format
                        ("%swx/vote?token=%s&course_id=%s&type=%s&quizid=%s&unit_id=%s&app=true&identity=1"
                                , url, token, course_id, type, quizid, unit_id);
            }
        }

        return url;
    }

    /**
     * 再接再厉
     *
     * @param classroom_id
     * @param unit_id
     * @param token
     * @param lottery_id
     * @return
     */
    public static String amendShakeUrl(String classroom_id, String unit_id, String token, String lottery_id, String type) {
        // Targets the same shake_add path as createShakeUrl but sends lottery_id where that one
        // sends status, and puts type last.
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain("key_domain_html");

        if (httpUrl != null) {
            return String.format("%sapp/shake_add?classroom_id=%s&unit_id=%s&token=%s&lottery_id=%s&type=%s",
                    httpUrl.toString(), classroom_id, unit_id, token, lottery_id, type);
        }

        return null;
    }

    /**
     * 摇一摇开始界面
     *
     * @param classroom_id
     * @param unit_id
     * @param token
     * @param type
     * @param status
     * @return
     */
    public static String createShakeUrl(String classroom_id, String unit_id, String token, String type, String status) {
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain("key_domain_html");

        if (httpUrl != null) {
            return String.format("%sapp/shake_add?classroom_id=%s&unit_id=%s&token=%s&type=%s&status=%s",
                    httpUrl.toString(), classroom_id, unit_id, token, type, status);
        }

        return null;
    }

    /**
     * 进入摇一摇
     *
     * @param classroom_id
     * @param unit_id
     * @param token
     * @param lottery_id
     * @return
     */
    public static String intoShakeUrl(String classroom_id, String unit_id, String token, String lottery_id) {
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain("key_domain_html");

        if (httpUrl != null) {
            // Opens the shake page itself, with no type or status parameter.
            return String.format("%sapp/shake?classroom_id=%s&unit_id=%s&token=%s&lottery_id=%s",
                    httpUrl.toString(), classroom_id, unit_id, token, lottery_id);
        }

        return null;
    }

    /**
     * Builds the vote_end URL; unlike the vote URLs it carries code but no type or identity.
     */
    public static String getTeacherSurveyResultHtml(String token, String course_id, String quizid, String unit_id, String code) {
        String url = null;

        HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain("key_domain_html");

        if (httpUrl != null) {
            url = httpUrl.toString();

            url = String.format
                    ("%swx/vote_end?token=%s&course_id=%s&quizid=%s&unit_id=%s&code=%s"
                            , url, token, course_id, quizid, unit_id, code);
        }

        return url;
    }

    /**
     * 跳转数据统计webview
     *
     * @param token
     * @param unitId
     * @param oid
     * @return
     */
    public static String lookDataH5(String token, String unitId, String oid){
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain("key_domain_html");

        if(httpUrl != null){
            // Returns null when no html domain is available.
            return String.format("%sapp/statistic?token=%s&unitId=%s&oid=%s",httpUrl.toString(),token,unitId,oid);
        }

        return null;
    }
    /**
     * 版本比较
     *
     * @param version1
     * @param version2
     * @return
     */
    public static int compareVersion(String version1, String version2) {

        // Equal strings, including both null, return 0 at once; if only one is null, split below
        // throws a NullPointerException.
        if (TextUtils.equals(version1, version2))
            return 0;

        // The dot is escaped because split takes a regular expression; an unescaped dot would
        // match every character.
        String[] version1Array = version1.split("\\.");
        List<String> version1List = new ArrayList<>();
        Collections.addAll(version1List , version1Array);

        String[] version2Array = version2.split("\\.");
        List<String> version2List = new ArrayList<>();
        Collections.addAll(version2List , version2Array);

        // The shorter list is padded with "0" segments so both have the same length, making "1.2"
        // compare equal to "1.2.0".
        if (version1List.size() > version2List.size()) {

            while (version2List.size() < version1List.size())
                version2List.add("0");
        }

        if (version1List.size() < version2List.size()) {

            while (version1List.size() < version2List.size())
                version1List.add("0");
        }

        for (int i = 0; i < version1List.size(); i++) {

            String version1List_item = version1List.get(i);
            String version2List_item = version2List.get(i);

            // Every segment must parse as an int; a non-numeric segment such as "1a" throws
            // NumberFormatException. Segments compare numerically, so "1.10" is greater than
            // "1.9".
            int version1_item = Integer.valueOf(version1List_item);
            int version2_item = Integer.valueOf(version2List_item);

            if (version1_item == version2_item)
                continue;

            if (version1_item > version2_item) {
                return 1;
            } else if (version1_item < version2_item) {
                return -1;
            }
        }

        // All segments matched after padding, so the versions are equal.
        return 0;
    }

    /**
     * Picks an identifier by ApiManager environment type: 1 and 0 each map to a fixed string, any
     * other type returns null.
     */
    public static String AppltsNserName() {

        if (ApiManager.getInstance().getEnvType() == 1)
            return "YOUR_MINI_PROGRAM_ID_ALPHA";

        if (ApiManager.getInstance().getEnvType() == 0) {

            return "YOUR_MINI_PROGRAM_ID_RELEASE";
        }

        return null;
    }

    /**
     * Appends a fit-resize query; the input is expected to carry no query string of its own, since
     * a second "?" would be added.
     */
    public static String imageUrl50x50(String url) {
        return url + "?nprocess=image/resize,t_fit,h_50,w_50";
    }

    public static String imageUrl64x64(String url) {
        return url + "?nprocess=image/resize,t_fit,h_64,w_64";
    }

    public static String imageUrl800x10000(String url) {
        return url + "?nprocess=image/resize,t_fit,h_10000,w_800";
    }

    public static String imageUrl500x500(String url) {
        return url + "?nprocess=image/resize,t_fit,h_500,w_500";
    }

    /**
     * The update time, when present, is appended after a further "?", so a changed time gives a
     * different URL string.
     */
    public static String imageUrlRefreshByUpdateTime500x500(String url, String updateTime) {
        return url + "?nprocess=image/resize,t_fit,h_500,w_500?" + (TextUtils.isEmpty(updateTime) ? "" : updateTime);
    }

    /**
     * QR-code URLs use the account domain; the trailing number in each path selects the code kind
     * sent to the server.
     */
    public static String intoCode(String token){

        HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain("key_domain_account");

        if(httpUrl != null){
            return String.format("%sv1/webapp/qrcode/2?token=%s",httpUrl.toString(), token);
        }

        return null;
    }

    public static String getInvitationCode(String courseid){

        HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain("key_domain_account");

        if(httpUrl != null){
            return String.format("%sv1/webapp/qrcode/11?course_id=%s",httpUrl.toString(), courseid);
        }

        return null;
    }

    public static String getUnitInvitationCode(String unitId){

        HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain("key_domain_account");

        if(httpUrl != null){
            return String.format("%sv1/webapp/qrcode/13?unit_id=%s",httpUrl.toString(), unitId);
        }

        return null;
    }

    /**
     * Same QR endpoint family, adding uuid and token to the unit_id.
     */
    public static String getTemporaryUnitInvitationCode(String unitId, String uuid, String token) {

        HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain("key_domain_account");

        if (httpUrl != null) {
            return String.format("%sv1/webapp/qrcode/14?unit_id=%s&uuid=%s&token=%s", httpUrl.toString(), unitId, uuid, token);
        }

        return null;
    }

    /**
     * Builds a 20-character ID: 3 characters for year, month and day, 6 digits for hour, minute
     * and second, then 11 random characters.
     */
    public static String newGuid20() {

        // Index n maps to a base-36 digit, so any value from 0 to 35 picks a single character.
        String[] num = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D",
                "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
                "U", "V", "W", "X", "Y", "Z"};

        Calendar instance = Calendar.getInstance();

        int year =  instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH) + 1;
        int date =  instance.get(Calendar.DAY_OF_MONTH);

        year = year % 100;

        // The two-digit year is folded into 0..35; for example a two-digit year of 24 maps to
        // index 24, the character "O".
        year = year % 36;

        // Calendar.HOUR is on the 12-hour clock, giving 0 to 11, so morning and afternoon times
        // share the same digits.
        int hour = instance.get(Calendar.HOUR);
        int minute = instance.get(Calendar.MINUTE);
        int second = instance.get(Calendar.SECOND);

        // 加 100 后去掉首位，得到两位补零的数字
        hour+=100;
        minute+=100;
        second+=100;

        String hourStr = (hour + "").substring(1);
        String minuteStr = (minute + "").substring(1);
        String secondStr = (second + "").substring(1);

        // Month is 1 to 12 and day of month is 1 to 31, both within the 36 entries, so each is one
        // character; for example month 3 and day 15 give "3" and "F".
        StringBuilder stringBuilder = new StringBuilder(num[year]);
        stringBuilder.append(num[month]);
        stringBuilder.append(num[date]);
        stringBuilder.append(hourStr);
        stringBuilder.append(minuteStr);
        stringBuilder.append(secondStr);

        StringBuilder guid = new StringBuilder("");
        int i = 0;
        // Math.random() is below 1, so 35 times it truncates to an index from 0 to 34.
        do {
            int index = (int) (35 * Math.random());
            guid.append(num[index]);
            i++;
        } while (i < 11);

        // 3 date characters plus 6 time digits plus 11 random characters gives 20 in total.
        return stringBuilder.toString() + guid.toString();
    }

    /**
     * Returns a fixed default image URL that does not depend on any configured domain.
     */
    public static String defaultAvatarCover() {

        return "https://storage.cdn.example/resource/avatar.jpg";
    }

    public static String defaultCourseCover(){
        return "https://storage.cdn.example/resource/course_default.jpg";
    }

    /**
     * Points at an HTML page bundled in the app's assets, loaded through the android_asset file
     * path.
     */
    public static String getLocalFileDoc(){
        return "file:///android_asset/LocalFileTip_Choose.html";
    }

}
