/*
 * Turns a scheme URI's query string into a PushModel by reading known query parameters and storing
 * them, mostly converted to numbers or booleans, on the model's fields. parseUri is the entry
 * point. It hands the URI to buildPushModel with an empty url argument. isSupportedUri runs that
 * same full parse only to check the resulting message type against two accepted values. The
 * private parse helpers give each numeric and boolean field a fixed fallback, so a missing, empty
 * or malformed parameter never stops the build, and most failures are only printed. A side map of
 * a few raw, unconverted strings travels with the model as xdcsParams.
 */
package com.aldazo.evtaria.xmhybrid.message

import android.net.Uri
import android.text.TextUtils

import com.sylador.ting.android.framework.opensdk.constants.ConstantsOpenSdk
import com.sylador.ting.android.framework.smartdevice.model.PushModel

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Parses scheme URIs into [PushModel] instances.
 */
object UriMessageParser {

    @JvmStatic
    fun isSupportedUri(uri: Uri): Boolean {
        // Builds the whole model although only messageType is used. A missing or non-numeric
        // msg_type parses to 0 and is therefore never supported.
        return UriMessageParser.isTargetMessageType(UriMessageParser.parseUri(uri).messageType)
    }

    @JvmStatic
    fun parseUri(uri: Uri): PushModel {
        // The empty url argument makes buildPushModel take the url query parameter, decoded again,
        // when one is present. Without that parameter the model's url is set to this empty string.
        return UriMessageParser.buildPushModel(uri, "")
    }

    // Trims leading/trailing control and space characters before parsing; 0 on empty or invalid input.
    private fun parseTrimmedInt(value: String?): Int {
        if (TextUtils.isEmpty(value)) {
            return 0
        } else {
            try {
                // The trim predicate drops every char whose code is at or below the space
                // character (0x20), so " 42\n" gives 42. Text outside the Int range, such as
                // 3000000000, throws NumberFormatException and also ends as 0.
                return Integer.parseInt(value!!.trim { it <= ' ' })
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                return 0
            }
        }
    }


    /**
     * Long counterpart of parseTrimmedInt. Null or empty gives 0, and text that is still not a
     * valid long after trimming, such as "12a", is printed and also gives 0. Callers therefore
     * can't tell a real 0 from an absent value.
     */
    private fun parseTrimmedLong(value: String?): Long {
        if (TextUtils.isEmpty(value)) {
            return 0
        } else {
            try {
                return java.lang.Long.parseLong(value!!.trim { it <= ' ' })
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                return 0
            }
        }
    }

    /**
     * Same trimming and fallback as the integer helpers, returning 0.0. For example " 2.5 " gives
     * 2.5, and Double.parseDouble also accepts exponent forms such as "1e3", which gives 1000.0.
     */
    private fun parseTrimmedDouble(value: String?): Double {
        if (TextUtils.isEmpty(value)) {
            return 0.0
        } else {
            try {
                return java.lang.Double.parseDouble(value!!.trim { it <= ' ' })
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                return 0.0
            }
        }
    }

    /**
     * True only for the text "true" in any letter case. Unlike the numeric helpers it does not
     * trim, so null, empty, " true" or any other text gives false.
     */
    private fun parseBooleanSafe(value: String?): Boolean {
        return !TextUtils.isEmpty(value) && java.lang.Boolean.parseBoolean(value)
    }

    /**
     * Only message types 275 and 278 are accepted. Any other value is rejected, including the 0
     * produced when msg_type is missing.
     */
    @JvmStatic
    private fun isTargetMessageType(msgType: Int): Boolean {
        return msgType == 275 || msgType == 278
    }

    /**
     * Same as parseTrimmedInt but with a caller-chosen fallback, which lets a field treat absence
     * differently from zero. For example, keepWeb passes 1 so an absent _ka reads as true, and
     * fold, needToAll, topId, playSource and squareOperationId pass -1.
     */
    private fun parseTrimmedIntOrDefault(value: String?, defaultValue: Int): Int {
        if (TextUtils.isEmpty(value)) {
            return defaultValue
        } else {
            try {
                return Integer.parseInt(value!!.trim { it <= ' ' })
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                return defaultValue
            }
        }
    }


    /**
     * Reads every value from one cleaned copy of dataUri in two phases: raw query strings are
     * first pulled into locals, then each is converted and stored on a new PushModel.
     * getQueryParameter returns the first value for a key, already percent-decoded, or null when
     * the key is absent. A non-empty url argument takes the place of the url query parameter.
     */
    private fun buildPushModel(dataUri: Uri, url: String): PushModel {
        var it: Uri
        try {
            // Spaces are removed from the whole URI before reading parameters
            it = Uri.parse(Regex(" ").replace(dataUri.toString(), ""))
        } catch (ex: Exception) {
            // If parsing the space-stripped text throws, the untouched dataUri is read instead, so
            // parameters are still extracted.
            ex.printStackTrace()
            it = dataUri
        }

        // Holds raw strings for source, type, msgType, uid, albumId, trackId and actId. channelId
        // is added only when it fails to parse. Values are null when their parameter is absent.
        val xdcsParams = HashMap<String, String?>()
        val message_type = it.getQueryParameter("msg_type")
        val uid = it.getQueryParameter("uid")
        val albumId = it.getQueryParameter("album_id")
        val trackId = it.getQueryParameter("track_id")
        val startTime = it.getQueryParameter("start_time")
        var tempStr = it.getQueryParameter("act_id")
        // Fallback pattern used for several keys: the first spelling wins unless it is null or
        // empty, and then the alternate spelling is read. For example, act_id= (empty) with
        // activityId=7 gives "7".
        val actId = if (TextUtils.isEmpty(tempStr)) {
            it.getQueryParameter("activityId")
        } else tempStr

        val zoneId = it.getQueryParameter("zone_id")
        val recSrc = it.getQueryParameter("recSrc")
        val recTrack = it.getQueryParameter("recTrack")
        val term = it.getQueryParameter("term")
        val keyword = it.getQueryParameter("keyword")
        val source = it.getQueryParameter("source")
        val type = it.getQueryParameter("type")
        // tempStr is reused for each fallback pair, so each read must come directly before its own
        // emptiness check. Here category_id falls back to categoryid.
        tempStr = it.getQueryParameter("category_id")
        val category_id = if (TextUtils.isEmpty(tempStr)) {
            it.getQueryParameter("categoryid")
        } else tempStr

        val tagName = it.getQueryParameter("tag_name")
        tempStr = it.getQueryParameter("id")
        // tingListId takes id, or subject_id when id is missing or empty. The same id key is also
        // read separately into id and giftId below.
        val tingListId = if (TextUtils.isEmpty(tempStr)) it.getQueryParameter(
            "subject_id") else tempStr

        val contentType = it.getQueryParameter("content_type")
        val key = it.getQueryParameter("key")
        val liveId = it.getQueryParameter("live_id")
        val liveType = it.getQueryParameter("live_type")
        val bizType = it.getQueryParameter("bizType")
        val disableSlide = it.getQueryParameter("disableSlide")

        val showBackButton = it.getQueryParameter("show_back")
        tempStr = it.getQueryParameter("rankingListId")
        // rankingListId falls back to ranking_list_id, and clusterId below falls back to
        // cluster_id, each only on null or empty.
        val rankingListId = if (TextUtils.isEmpty(tempStr)) it.getQueryParameter(
            "ranking_list_id") else tempStr

        tempStr = it.getQueryParameter("clusterId")
        val clusterId = if (TextUtils.isEmpty(tempStr)) {
            it.getQueryParameter("cluster_id")
        } else {
            tempStr
        }

        val toUid = it.getQueryParameter("toUid")
        val keepWeb = it.getQueryParameter("_ka")
        val inWebActivity = it.getQueryParameter("_in_web_activity")
        val amount = it.getQueryParameter("amount")
        val actionId = it.getQueryParameter("action_id")
        val classId = it.getQueryParameter("classId")
        val fromPage = it.getQueryParameter("from_page")
        val liveRoomId = it.getQueryParameter("liveroom_id")
        var liveStatus = it.getQueryParameter("liveStatus")
        val adPosition = it.getQueryParameter("adPosition")
        val open_type = it.getQueryParameter("open_type")
        val redeemCode = it.getQueryParameter("redeemCode")
        val screenShotPath = it.getQueryParameter("screenShotPath")
        val prefID = it.getQueryParameter("pref_id")
        val status = it.getQueryParameter("status")
        val vipExtraUrl = it.getQueryParameter("vipExtraUrl")
        val operation = it.getQueryParameter("operation")
        val target = it.getQueryParameter("target")
        val groupUid = it.getQueryParameter("group_uid")
        val groupId = it.getQueryParameter("group_id")
        val groupInviteId = it.getQueryParameter("invite_id")
        val communityId = it.getQueryParameter("community_id")
        val sectionId = it.getQueryParameter("section_id")
        val articleId = it.getQueryParameter("article_id")
        val autoJoin = it.getQueryParameter("auto_join")
        val popId = it.getQueryParameter("pop_id")
        val date = it.getQueryParameter("date")
        val questionId = it.getQueryParameter("question_id")
        val idolId = it.getQueryParameter("idol_id")
        val hotTopIds = it.getQueryParameter("hot_top_ids")
        val productType = it.getQueryParameter("productType")
        val radioId = it.getQueryParameter("radio_id")
        val openDoc = it.getQueryParameter("open_doc")
        val openRich = it.getQueryParameter("open_rich")
        val tracks = it.getQueryParameter("tracks")
        // These few strings are trimmed of leading and trailing chars up to the space character.
        // The ?. keeps an absent parameter null rather than turning it into an empty string.
        val cityCode = it.getQueryParameter("citycode")?.trim { ch -> ch <= ' ' }
        val cityName = it.getQueryParameter("cityname")?.trim { ch -> ch <= ' ' }
        val pageStackTag = it.getQueryParameter("pageStackTag")?.trim { ch -> ch <= ' ' }
        val tag = it.getQueryParameter("tag")
        val id = it.getQueryParameter("id")
        val api = it.getQueryParameter("api")
        val radioCategoryId = it.getQueryParameter("categoryId")
        val adAlbumId = it.getQueryParameter("ad_album_id")
        val sessionId = it.getQueryParameter("sessionId")
        val opName = it.getQueryParameter("opName")
        val opGroup = it.getQueryParameter("opGroup")
        val created = it.getQueryParameter("created")
        val processTime = it.getQueryParameter("processTime")
        val listenCategoryId = it.getQueryParameter("listen_category_id")
        val listenChannelId = it.getQueryParameter("listen_channel_id")
        val scene = it.getQueryParameter("scene")
        val toChannelId = it.getQueryParameter("toChannelId")
        val toNewsId = it.getQueryParameter("toNewsId")
        val toTrackId = it.getQueryParameter("toTrackId")
        val pushTrackIds = it.getQueryParameter("pushTrackIds")
        val resetHeadlineTracks = it.getQueryParameter("resetHeadlineTracks")
        val toDetailInfo = it.getQueryParameter("toDetailInfo")
        val resetOneKeyTracks = it.getQueryParameter("resetOneKeyTracks")
        val fromDesktop = it.getQueryParameter("fromDesktop")
        val channelType = it.getQueryParameter("channelType")
        val tabId = it.getQueryParameter("tabId")
        val trackId1 = it.getQueryParameter("trackId")
        val lid = it.getQueryParameter("lid")?.trim { ch -> ch <= ' ' }
        val weike_type = it.getQueryParameter("weike_type")?.trim { ch -> ch <= ' ' }
        // Looked up under the exact key weike_entenrance; only that key fills weikeEntertrance.
        val weike_entertrance = it.getQueryParameter("weike_entenrance")
        val weike_category_id = it.getQueryParameter("weike_category_id")?.trim { ch -> ch <= ' ' }
        val weike_category_name = it.getQueryParameter("weike_category_name")
        val weike_coupon_price = it.getQueryParameter("weike_coupon_price")
        val weike_coupon_id = it.getQueryParameter("weike_coupon_id")
        val weike_host_id = it.getQueryParameter("weike_host_id")?.trim { ch -> ch <= ' ' }
        val weike_lesson_id = it.getQueryParameter("weike_lesson_id")?.trim { ch -> ch <= ' ' }
        val weike_discuss_id = it.getQueryParameter("weike_discuss_id")?.trim { ch -> ch <= ' ' }
        val topic_name = it.getQueryParameter("topic_name")
        val topic_id = it.getQueryParameter("topic_id")
        val list = it.getQueryParameter("list")
        val sourceType = it.getQueryParameter("sourceType")
        val trackList = it.getQueryParameter("trackList")
        val pageId = it.getQueryParameter("pageId")
        val limit = it.getQueryParameter("limit")
        val topicId = it.getQueryParameter("topicId")
        val moduleId = it.getQueryParameter("moduleId")
        val reqType = it.getQueryParameter("reqType")
        val template_id = it.getQueryParameter("template_id")
        val chapter_name = it.getQueryParameter("chapter_name")
        val videoId = it.getQueryParameter("videoId")
        val order_by = it.getQueryParameter("order_by")
        val tag_id = it.getQueryParameter("tag_id")
        val type_id = it.getQueryParameter("type_id")
        val src = it.getQueryParameter("src")
        val topic = it.getQueryParameter("topic")
        val activity = it.getQueryParameter("activity")
        val anchor_title = it.getQueryParameter("anchor_title")
        val anchor_category = it.getQueryParameter("anchor_category")
        val channel = it.getQueryParameter("channel")
        val keywordId = it.getQueryParameter("keywordId")
        val isDisplay = it.getQueryParameter("is_display")
        val channelJumpOver = it.getQueryParameter("channel_jump_over")
        // Reads the same topic_id key as topic_id above. The one text ends up both as dubTopicId
        // (Int) and feedTopicId (Long).
        val feedTopicId = it.getQueryParameter("topic_id")
        val pkTopicId = it.getQueryParameter("pktopic_id")
        val feedId = it.getQueryParameter("feed_id")
        val rootCommentId = it.getQueryParameter("root_comment_id")
        val text = it.getQueryParameter("text")
        val picPath = it.getQueryParameter("pic_path")
        val openChannel = it.getQueryParameter("openChannel")
        val fold = it.getQueryParameter("fold")
        val from = it.getQueryParameter("from")
        val squareOperationId = it.getQueryParameter("squareOperationId")
        var play_source = it.getQueryParameter("play_source")
        // A non-empty play_source wins; otherwise playSource is read. The result is later parsed
        // with a fallback of -1.
        val playSource = if (!TextUtils.isEmpty(play_source)) {
            it.getQueryParameter("play_source")
        } else {
            it.getQueryParameter("playSource")
        }

        play_source = it.getQueryParameter("auto_play")
        // Same fallback shape: a non-empty auto_play wins over autoplay.
        val autoPlay = if (!TextUtils.isEmpty(play_source)) {
            play_source
        } else {
            it.getQueryParameter("autoplay")
        }
        val showSharePopup = it.getQueryParameter("showSharePopup")
        val tab_id = it.getQueryParameter("tab_id")
        val tags = it.getQueryParameter("tags")
        val playFirst = it.getQueryParameter("play_first")
        val roomId = it.getQueryParameter("room_id")
        var commentId = it.getQueryParameter("commentid")
        // commentid wins; comment_id is read only when it is null or empty.
        if (TextUtils.isEmpty(commentId)) {
            commentId = it.getQueryParameter("comment_id")
        }

        val opType = it.getQueryParameter("opType")
        val segmentId = it.getQueryParameter("segment_id")
        val tab = it.getQueryParameter("tab")
        val pkId = it.getQueryParameter("pk_id")
        val pkMode = it.getQueryParameter("pk_mode")
        val anchorId = it.getQueryParameter("anchor_id")
        val chapterId = it.getQueryParameter("chapterId")
        val bookId = it.getQueryParameter("bookId")
        val isLatestChapter = it.getQueryParameter("isLatestChapter")
        val needToAll = it.getQueryParameter("needToAll")
        val giftId = it.getQueryParameter("id")
        val seekTime = it.getQueryParameter("seek_time_str")
        val liveBid = it.getQueryParameter("live_bid")
        val liveCategoryId = it.getQueryParameter("course_category_id")
        val liveLessonId = it.getQueryParameter("course_live_id")
        val xm_all_live_type = it.getQueryParameter("nanoType")
        val twsId = it.getQueryParameter("twsId")
        val builder = PushModel()
        // The parameter is decoded only when url is empty and a url parameter exists. In every
        // other case, including an empty url with no parameter, builder.url becomes the passed
        // url. This is a second decode on top of getQueryParameter's, so url=https%253A arrives as
        // https%3A and ends as https:.
        if (TextUtils.isEmpty(url) && it.getQueryParameter("url") != null) {
            try {
                builder.url = URLDecoder.decode(it.getQueryParameter("url"))
            } catch (e: Exception) {
                // A decoding failure is printed. In debug builds (ConstantsOpenSdk.isDebug) it is
                // also rethrown out of buildPushModel, and otherwise url keeps whatever PushModel
                // holds.
                e.printStackTrace()
                if (ConstantsOpenSdk.isDebug) {
                    throw e
                }
            }
        } else {
            builder.url = url
        }

        if (!TextUtils.isEmpty(channel)) {
            builder.channel = channel
        }
        val channelId = it.getQueryParameter("channelId")
        if (!TextUtils.isEmpty(channelId)) {
            try {
                // Parsed without trimming. On failure the model keeps its own channelId and the
                // raw text is recorded in xdcsParams instead.
                builder.channelId = java.lang.Long.parseLong(channelId!!.toString())
            } catch (ex: Exception) {
                ex.printStackTrace()
                xdcsParams["channelId"] = channelId
            }
        }

        val metadataValueId = it.getQueryParameter("metadataValueId")
        if (!TextUtils.isEmpty(metadataValueId)) {
            try {
                // Unlike channelId, a failed metadataValueId is only printed; nothing is recorded
                // for it.
                builder.metadataValueId = java.lang.Long.parseLong(metadataValueId!!.toString())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        builder.refundId = parseTrimmedLong(it.getQueryParameter("refundId"))
        builder.liveCommonId = id
        builder.title = it.getQueryParameter("title")
        builder.intro = it.getQueryParameter("intro")
        builder.activityName = it.getQueryParameter("act_name")
        builder.metadataStr = it.getQueryParameter("metadataStr")
        builder.metadatas = it.getQueryParameter("metadatas")
        builder.calcDimension = it.getQueryParameter("calcDimension")
        builder.tag = tag
        builder.toUid = toUid
        builder.mRecSrc = recSrc
        builder.mRecTrack = recTrack
        builder.term = term
        if (!TextUtils.isEmpty(keyword)) {
            try {
                // Decoded a second time with UTF-8, so a value such as %2541, which
                // getQueryParameter returns as %41, ends as A. If decoding throws, keyword is left
                // unset.
                builder.keyword = URLDecoder.decode(keyword, "UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        builder.source = source
        builder.type = type
        builder.tagName = tagName
        builder.key = key
        builder.actionId = actionId
        builder.from_page = fromPage
        builder.classId = classId
        builder.prefID = prefID
        builder.status = status
        builder.screenShotPath = screenShotPath
        builder.api = api
        xdcsParams["source"] = source
        xdcsParams["type"] = type

        // messageType is what isSupportedUri checks. The raw msg_type string is kept beside it in
        // xdcsParams.
        builder.messageType = parseTrimmedInt(message_type)
        xdcsParams["msgType"] = message_type

        builder.uid = parseTrimmedLong(uid)
        xdcsParams["uid"] = uid

        builder.albumId = parseTrimmedLong(albumId)
        xdcsParams["albumId"] = albumId

        builder.trackId = parseTrimmedLong(trackId)
        xdcsParams["trackId"] = trackId

        // actId is already the act_id or activityId fallback, so either spelling fills activityId.
        builder.activityId = parseTrimmedLong(actId)

        xdcsParams["actId"] = actId


        builder.startTime = parseTrimmedInt(startTime)
        builder.zoneId = parseTrimmedLong(zoneId)
        builder.categoryId = parseTrimmedInt(category_id)
        builder.tingListId = parseTrimmedLong(tingListId)
        builder.contentType = parseTrimmedInt(contentType)
        builder.liveId = parseTrimmedInt(liveId)
        builder.liveType = parseTrimmedInt(liveType)
        builder.disableSlide = parseBooleanSafe(disableSlide)
        builder.showBack = parseBooleanSafe(showBackButton)
        builder.rankingListId = parseTrimmedInt(rankingListId)
        builder.clusterId = parseTrimmedLong(clusterId)
        // Absent or malformed _ka gives 1, so keepWeb is true. Only a value parsing to 0, such as
        // _ka=0, makes it false.
        builder.keepWeb = parseTrimmedIntOrDefault(keepWeb, 1) != 0
        // Only a value parsing exactly to 1 sets inWebActivity. For example, 2 or an absent key
        // gives false.
        builder.inWebActivity = parseTrimmedInt(inWebActivity) == 1
        builder.amount = parseTrimmedDouble(amount)
        builder.liveRoomId = parseTrimmedLong(liveRoomId)
        builder.liveStatus = parseTrimmedInt(liveStatus)
        // Set only when present, so an absent adPosition leaves PushModel's own value in place
        // rather than forcing 0.
        if (!TextUtils.isEmpty(adPosition)) {
            builder.adPosition = parseTrimmedInt(adPosition)
        }

        builder.open_type = parseTrimmedInt(open_type)
        builder.fromPage = from
        builder.groupMasterUid = parseTrimmedLong(groupUid)
        builder.groupId = parseTrimmedLong(groupId)
        builder.groupInviteId = parseTrimmedLong(groupInviteId)

        builder.productType = parseTrimmedInt(productType)
        builder.communityId = parseTrimmedLong(communityId)
        builder.sectionId = parseTrimmedLong(sectionId)
        builder.articleId = parseTrimmedLong(articleId)
        builder.auto_join = parseTrimmedInt(autoJoin)
        builder.popId = parseTrimmedLong(popId)
        // The raw tab_id string goes to both tabId and tab_id. A numeric form goes to voice_tab_id
        // further down.
        builder.tabId = tab_id
        builder.tab_id = tab_id
        builder.tags = tags
        builder.date = date
        builder.questionId = parseTrimmedLong(questionId)
        builder.idolId = parseTrimmedLong(idolId)
        builder.hotTopIds = hotTopIds
        builder.cityCode = cityCode
        builder.cityName = cityName
        // The map is handed over as is. Nothing later in this method adds to it.
        builder.xdcsParams = xdcsParams
        builder.redeemCode = redeemCode
        // schema is the text of the cleaned URI read above, so literal spaces are already removed
        // when the re-parse succeeded.
        builder.schema = it.toString()
        builder.radioId = parseTrimmedInt(radioId)
        builder.openDoc = parseBooleanSafe(openDoc)
        builder.openRich = parseBooleanSafe(openRich)

        builder.radioCategoryId = parseTrimmedInt(radioCategoryId)
        builder.adAlbumId = parseTrimmedLong(adAlbumId)
        builder.sessionId = parseTrimmedLong(sessionId)
        builder.opGroup = opGroup
        builder.opName = opName
        builder.created = parseTrimmedLong(created)
        builder.processTime = parseTrimmedLong(processTime)
        builder.listenCategoryId = parseTrimmedLong(listenCategoryId)
        builder.listenChannelId = parseTrimmedLong(listenChannelId)
        builder.scene = parseTrimmedInt(scene)
        builder.onekeyListenChannelId = parseTrimmedLong(toChannelId)
        builder.toNewsId = parseTrimmedLong(toNewsId)
        builder.onekeyPlayTrackIds = pushTrackIds
        builder.toDetailInfo = parseBooleanSafe(toDetailInfo)
        builder.onekeyPlayTrackId = parseTrimmedLong(toTrackId)
        builder.resetHeadlineTracks = parseBooleanSafe(resetHeadlineTracks)
        builder.resetOneKeyTracks = parseBooleanSafe(resetOneKeyTracks)
        builder.fromDesktop = parseBooleanSafe(fromDesktop)
        builder.channelType = parseTrimmedInt(channelType)
        builder.headLineTabId = parseTrimmedLong(tabId)
        builder.headLineTrackId = parseTrimmedLong(trackId1)
        builder.weikeCourseId = parseTrimmedLong(lid)
        // lid wins when it parses to a positive number. Otherwise weike_lesson_id is used, e.g.
        // lid absent and weike_lesson_id=88 gives 88.
        if (builder.weikeCourseId <= 0) {
            builder.weikeCourseId = parseTrimmedLong(weike_lesson_id)
        }
        builder.weikeCourseType = parseTrimmedInt(weike_type)
        builder.weikeEntertrance = weike_entertrance
        builder.weikeCategoryId = parseTrimmedInt(weike_category_id)
        builder.weikeCategoryName = weike_category_name
        builder.weikeCouponPrice = parseTrimmedDouble(weike_coupon_price)
        builder.weikeCouponId = parseTrimmedLong(weike_coupon_id)
        builder.weikeHostId = parseTrimmedLong(weike_host_id)
        builder.weikeOpenDiscussId = parseTrimmedLong(weike_discuss_id)
        builder.dubTopicId = parseTrimmedInt(topic_id)
        builder.videoId = parseTrimmedInt(videoId)
        builder.dubTopicName = topic_name
        builder.dubTypeFrom = list
        builder.chapterName = chapter_name
        builder.templateId = parseTrimmedLong(template_id)
        builder.sourceType = parseTrimmedInt(sourceType)
        builder.pageId = parseTrimmedInt(pageId)
        builder.trackList = trackList
        builder.limit = parseTrimmedInt(limit)
        builder.topicId = parseTrimmedInt(topicId)
        builder.moduleId = moduleId
        builder.reqType = parseTrimmedInt(reqType)
        // Both anchor_category and anchor_title must be non-empty. Then anchor_title replaces the
        // title read from title.
        if (!TextUtils.isEmpty(anchor_category) && !TextUtils.isEmpty(anchor_title)) {
            builder.title = anchor_title
            builder.category = anchor_category
        }
        builder.keywordId = parseTrimmedInt(keywordId)

        // An absent or empty is_display defaults to true. Any present value other than "true" in
        // some letter case gives false.
        if (TextUtils.isEmpty(isDisplay)) {
            builder.isDisplay = true
        } else {
            builder.isDisplay = parseBooleanSafe(isDisplay)
        }

        // An absent channel_jump_over gives false, and a present value follows parseBooleanSafe.
        if (TextUtils.isEmpty(channelJumpOver)) {
            builder.channelJumpOver = false
        } else {
            builder.channelJumpOver = parseBooleanSafe(channelJumpOver)
        }
        // topId is -1 when top_id is absent or malformed, so 0 stays distinguishable as a real
        // value.
        builder.topId = parseTrimmedIntOrDefault(it.getQueryParameter("top_id"), -1)
        builder.tag_id = tag_id
        builder.type_id = type_id
        // Only the exact lowercase text "hot" gives 1. Anything else, including an absent key or
        // "HOT", gives 2.
        builder.order_by = if ("hot" == order_by) 1 else 2
        builder.src = src

        builder.feedTopicId = parseTrimmedLong(feedTopicId)
        builder.pkTopicId = parseTrimmedLong(pkTopicId)
        builder.feedId = parseTrimmedLong(feedId)
        builder.rootCommentId = parseTrimmedLong(rootCommentId)
        builder.text = text
        builder.localPicPath = picPath

        builder.openChannel = openChannel
        // The -1 fallbacks mark absent or malformed values. For example, fold=0 stays 0 while
        // fold=x becomes -1.
        builder.fold = parseTrimmedIntOrDefault(fold, -1)
        builder.needToAll = parseTrimmedIntOrDefault(needToAll, -1)
        builder.from = parseTrimmedInt(from)
        builder.playSource = parseTrimmedIntOrDefault(playSource, -1)
        builder.squareOperationId = parseTrimmedIntOrDefault(squareOperationId, -1)
        builder.albumActivityParams = it.getQueryParameter("context")
        builder.fromLiveParams = it.getQueryParameter("live_context")
        builder.tabName = it.getQueryParameter("tab_name")
        builder.showSharePopup = parseBooleanSafe(showSharePopup)
        val tabParam = it.getQueryParameter("tab")
        if (!TextUtils.isEmpty(tabParam)) {
            try {
                // The tab value is decoded a second time into builder.tab. listenTab further down
                // receives the same key without that extra decoding.
                builder.tab = URLDecoder.decode(tabParam, "UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // selTabId reads the camel-case tabId key, which is a separate parameter from tab_id.
        builder.selTabId = it.getQueryParameter("tabId")

        if (tab_id != null) {
            // Set only when tab_id is present. An empty tab_id= still enters this branch and gives
            // -1.
            builder.voice_tab_id = parseTrimmedIntOrDefault(tab_id, -1)
        }
        builder.playFirst = parseBooleanSafe(playFirst)
        builder.roomId = parseTrimmedLong(roomId)
        val roomMode = it.getQueryParameter("room_mode")
        if (!TextUtils.isEmpty(roomMode)) {
            // roomMode is assigned only for a non-empty room_mode, leaving PushModel's own value
            // otherwise.
            builder.roomMode = parseTrimmedInt(roomMode)
        }
        builder.commentid = parseTrimmedLong(commentId)
        builder.opType = parseTrimmedInt(opType)
        builder.segmentId = parseTrimmedLong(segmentId)
        builder.onlyShowPlay = parseBooleanSafe(it.getQueryParameter("only_show"))
        builder.dailyId = parseTrimmedInt(it.getQueryParameter("daily_id"))
        builder.duration = parseTrimmedDouble(it.getQueryParameter("duration"))
        builder.toHome = parseBooleanSafe(it.getQueryParameter("toHome"))
        builder.pkId = parseTrimmedLong(pkId)
        builder.pkMode = parseTrimmedInt(pkMode)
        builder.anchorId = parseTrimmedLong(anchorId)
        // shootVideoId reads the camel-case feedId key, while feedId on the model comes from
        // feed_id.
        builder.shootVideoId = parseTrimmedLong(it.getQueryParameter("feedId"))
        builder.uploadId = it.getQueryParameter("upload_id")
        builder.paramsFilePath = it.getQueryParameter("params_file_path")

        builder.chapterId = parseTrimmedLong(chapterId)
        builder.bookId = parseTrimmedLong(bookId)
        builder.isLatestChapter = parseBooleanSafe(isLatestChapter)

        builder.trackIds = it.getQueryParameter("track_ids")

        builder.timeline = parseTrimmedLong(it.getQueryParameter("timeline"))
        builder.notOpenIfFragmentExist = parseBooleanSafe(it.getQueryParameter("notOpenIfExist"))
        builder.videoBuzId = parseTrimmedInt(liveBid)
        // live_id and album_id are parsed again as Long here. For example, live_id=3000000000
        // leaves liveId at 0 (Int overflow) but gives videoLiveId 3000000000.
        builder.videoLiveId = parseTrimmedLong(liveId)
        builder.videoLiveAlbumId = parseTrimmedLong(albumId)

        builder.liveCourseCategoryId = parseTrimmedInt(liveCategoryId)
        builder.liveCourseLiveId = parseTrimmedInt(liveLessonId)

        builder.commentId = it.getQueryParameter("msg_id")
        builder.selectSortRuleId = parseTrimmedInt(it.getQueryParameter("select"))
        builder.sortRuleGroup = it.getQueryParameter("sorts")
        // giftId comes from the giftId key, while packageId below comes from the id key through
        // the local named giftId.
        builder.giftId = parseTrimmedLong(it.getQueryParameter("giftId"))
        builder.showPopup = parseTrimmedInt(it.getQueryParameter("showPopup"))
        builder.packageId = parseTrimmedLong(giftId)
        builder.expireAt = parseTrimmedLong(it.getQueryParameter("expireAt"))
        builder.anchorUid = parseTrimmedLong(it.getQueryParameter("anchorUid"))
        builder.chatId = parseTrimmedLong(it.getQueryParameter("chatId"))
        // giftRoomId reads the camel-case roomId key, separate from room_id used for roomId.
        builder.giftRoomId = parseTrimmedLong(it.getQueryParameter("roomId"))

        builder.userId = parseTrimmedLong(it.getQueryParameter("userId"))
        builder.isPaid = parseBooleanSafe(it.getQueryParameter("is_paid"))
        builder.pushId = parseTrimmedLong(it.getQueryParameter("push_id"))

        builder.listenTab = it.getQueryParameter("tab")
        builder.deviceId = it.getQueryParameter("deviceid")
        builder.timestamp = parseTrimmedLong(it.getQueryParameter("timestamp"))

        val name = it.getQueryParameter("name")
        if (!TextUtils.isEmpty(name)) {
            try {
                builder.name = URLDecoder.decode(name, "UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        builder.pageStackTag = pageStackTag

        builder.audioType = parseTrimmedInt(it.getQueryParameter("audio_type"))
        builder.defaultUrl = it.getQueryParameter("defaultUrl")
        // The from key feeds three fields: fromPage as raw text, from as an Int (0 when not
        // numeric), and driveModeFrom as raw text again.
        builder.driveModeFrom = it.getQueryParameter("from")
        builder.focusPlayTabType = parseTrimmedInt(it.getQueryParameter("focus_tab"))
        builder.targetAlbums = it.getQueryParameter("targetAlbums")
        builder.targetUid = parseTrimmedLong(it.getQueryParameter("targetUid"))
        builder.vipExtraUrl = vipExtraUrl
        builder.operation = operation
        builder.targetDialog = target
        builder.extraUrl = it.getQueryParameter("extraUrl")
        // width and height give 0 when absent or malformed.
        builder.podcastDialogWidth = parseTrimmedInt(it.getQueryParameter("width"))
        builder.podcastDialogHeigh = parseTrimmedInt(it.getQueryParameter("height"))
        builder.target = target

        builder.nanoType = parseTrimmedInt(xm_all_live_type)
        builder.themeId = parseTrimmedInt(it.getQueryParameter("themeId"))
        builder.isMixTrack = parseBooleanSafe(it.getQueryParameter("is_mix"))
        builder.hasCollect = parseBooleanSafe(it.getQueryParameter("is_collect"))

        val trackNames = it.getQueryParameter("track_names")
        if (!TextUtils.isEmpty(trackNames)) {
            // getQueryParameter turns '+' into a space, so spaces are turned back into '+' here:
            // track_names=a+b keeps a+b. An encoded %20 also becomes '+'.
            builder.trackName = trackNames?.replace(" ".toRegex(), "+")
        }
        val groupName = it.getQueryParameter("group_name")
        if (!TextUtils.isEmpty(groupName)) {
            builder.trackGroupName = groupName?.replace(" ".toRegex(), "+")
        }
        builder.trackVolumes = it.getQueryParameter("track_volumes")
        builder.sourceFrom = parseTrimmedInt(it.getQueryParameter("sourceFrom"))
        builder.subThemeId = parseTrimmedInt(it.getQueryParameter("subThemeId"))
        builder.hotwordsId = parseTrimmedInt(it.getQueryParameter("hotwordsId"))
        builder.animated = it.getQueryParameter("animated")
        builder.sourceUid = parseTrimmedLong(it.getQueryParameter("source_uid"))
        builder.source = it.getQueryParameter("source")
        builder.twsId = twsId

        builder.seekTimeStr = seekTime

        builder.commentActivityType = parseTrimmedInt(it.getQueryParameter("activityType"))
        // commentActivityId reads only the activityId key, without the act_id fallback used for
        // activityId above.
        builder.commentActivityId = parseTrimmedInt(it.getQueryParameter("activityId"))
        builder.subType = parseTrimmedInt(it.getQueryParameter("sub_type"))

        val value = it.getQueryParameter("value")
        if (!TextUtils.isEmpty(value)) {
            try {
                // Decoded a second time with UTF-8 like keyword and name. If decoding throws,
                // value is left unset.
                builder.value = URLDecoder.decode(value, "UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        builder.isTTSPlaying = parseBooleanSafe(it.getQueryParameter("is_tts_playing"))
        try {
            // parseTrimmedLong already turns malformed text into 0. Anything else thrown here is
            // dropped without printing, leaving responseId at PushModel's own value.
            builder.responseId = parseTrimmedLong(it.getQueryParameter("responseId"))
        } catch (e: Exception) {
        }
        builder.topic = topic
        builder.activity = activity
        // Each call returns a newly built PushModel, and nothing is kept between calls.
        return builder
    }
}
