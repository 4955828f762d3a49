/*
 * Central list of server endpoint URLs. The host comes from the qxg.server system property, with a
 * default, and is joined with a fixed port into BASE_URL. Almost every constant is BASE_URL plus a
 * path. All values are fixed during static initialisation, so the property must be set before this
 * class is first used.
 */
package com.fenrino.zsqixingguan.utils;

public class QXGAddress {
    /**
     * Read once when the class loads; changing the property afterwards affects no constant.
     */
    public static final String IP = System.getProperty("qxg.server", "http://203.0.113.10");
    public static final String PORT = "9004";
    /**
     * BASE_URL has no trailing slash, so every path appended below begins with one.
     */
    public static final String BASE_URL = IP+":"+PORT;
    public static final String INITAPP = BASE_URL+"/appv2/v2/start/appStart";
    public static final String LOGIN = BASE_URL+"/appv2/v2/user/login";
    /**
     * Ends in a slash so that callers append a value as the last path segment; MESSAGE_DETAIL and
     * QUESTION_DETAIL work the same way.
     */
    public static final String SENDCODE = BASE_URL+"/appv2/v2/breakingNews/sendSMS/";
    public static final String USERINFO = BASE_URL+"/appv2/v2/user/getInfo";
    public static final String LOGINVALIDATIONCODE = BASE_URL+"/appv2/v2/user/getValid";
    public static final String CHECKVERSION = BASE_URL+"/appv2/v2/start/lastVersion";
    public static final String CHANGEUSERICON = BASE_URL+"/appv2/v2/user/editPoto";
    public static final String CHANGENICKNAME = BASE_URL+"/appv2/v2/user/editAccName";
    public static final String FEEDBACK = BASE_URL+"/appv2/v2/opinion/add";
    public static final String UPLOADFILE = BASE_URL+"/appv2/v2/file/upload";

    public static final String HOMECHILDDATA = BASE_URL+"/appv2/v2/channel/listChannelByPid";
    /**
     * Same URL as TVLIVEDATA and RADIOLISTDATA; the three constants differ only in name.
     */
    public static final String HOMEDATA = BASE_URL+"/appv2/v2/doc/getChannelDoc";
    public static final String HOMEGUIDEDATA = BASE_URL+"/appv2/v2/commonServiceAuthority/getStartedAuthorityMsgBysiteId";
    public static final String LOVEHELPDATA = BASE_URL+"/appv2/v2/channel/help";
    public static final String TVDATA = BASE_URL+"/appv2/v2/channel/tvStation";
    public static final String RADIODATA = BASE_URL+"/appv2/v2/channel/radio";
    public static final String HOMETAB = BASE_URL+"/appv2/v2/channel/selectOrderChannel";
    public static final String HOMEMEDIADATA = BASE_URL+"/appv2/v2/channel/richMedia";
    public static final String SEARCH = BASE_URL+"/appv2/v2/search/searchDoc";

    public static final String DOCMARK = BASE_URL+"/appv2/v2/doc/like";
    public static final String DOCDETAILDATA = BASE_URL+"/appv2/v2/doc/detail";
    public static final String HISTORYDATA = BASE_URL+"/appv2/v2/doc/readHistory";
    public static final String MARKDATA = BASE_URL+"/appv2/v2/doc/likeHistory";
    public static final String DOCCOMMENTS = BASE_URL+"/appv2/v2/docComment/addComment";
    public static final String COMMENTSCHILDDATA = BASE_URL+"/appv2/v2/docComment/listCommentById";
    /**
     * Identical to DOCCOMMENTSLIST.
     */
    public static final String DOCCOMMENTSDATA = BASE_URL+"/appv2/v2/docComment/listCommentByDocId";
    public static final String DOCCOMMENTSLIST = BASE_URL+"/appv2/v2/docComment/listCommentByDocId";
    public static final String DOCCOMMENTSMARK = BASE_URL+"/appv2/v2/docComment/like";


    /**
     * Absolute URL on an outside host rather than BASE_URL; callers append a city name after
     * city=.
     */
    public static final String WEATHERDATA = "http://wthrcdn.etouch.cn/weather_mini?city=";
    public static final String TVNEWSDATA = BASE_URL+"/appv2/v2/doc/tvStation/doc";
    public static final String TVLIVEDATA = BASE_URL+"/appv2/v2/doc/getChannelDoc";
    public static final String RADIOLISTDATA = BASE_URL+"/appv2/v2/doc/getChannelDoc";

    /**
     * Uses port 9001 on the same host instead of the API port; FUWUXIEYI does the same.
     */
    public static final String YINSIZHENGCE = IP+":9001/agree/privacy.html";
    public static final String FUWUXIEYI = IP+":9001/agree/user.html";

    public static final String BAOLIAO = BASE_URL+"/appv2/v2/breakingNews/add";

    /**
     * These two paths sit under /appv2 without the /v2 segment used by most endpoints.
     */
    public static final String MESSAGE_LIST = BASE_URL+"/appv2/sysNotice/datagrid";
    public static final String MESSAGE_DETAIL = BASE_URL+"/appv2/sysNotice/detail/";

    /**
     * These paths use a separate /sitezjdc/v1 prefix on the same host and port.
     */
    public static final String QUESTION_LIST = BASE_URL+"/sitezjdc/v1/website/activity/page";
    public static final String QUESTION_DETAIL = BASE_URL+"/sitezjdc/v1/website/activity/detail/";
    public static final String QUESTION_SUBMIT = BASE_URL+"/sitezjdc/v1/user-answer/submit";
}
