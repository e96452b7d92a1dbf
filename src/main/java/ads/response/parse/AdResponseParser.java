/*
 * Turns ad response JSON into the SDK's response objects and also provides small display and
 * collection helpers. parseResponse walks the top-level object once, letting each recognized key
 * replace a local default, and then builds an ft. parseAd does the same for one ad entry, then
 * derives the showable impression type and rewrites adapter class names through
 * getAdapterClassName before building an h1_2. Nested-JSON failures are appended to
 * AdJsonParsers.errorReport(e, e).messages instead of being thrown, and parseAd turns any
 * exception into a null result. The other static methods convert pixels to dp through the
 * context's display metrics, report why a view is hidden, size collections and hash key material
 * with SHA-1.
 */
package ads.response.parse;

import ads_mobile_sdk.a1_2;
import ads_mobile_sdk.d1;
import ads_mobile_sdk.de1;
import ads_mobile_sdk.ft;
import ads_mobile_sdk.g1_2;
import ads_mobile_sdk.gq0;
import ads_mobile_sdk.h1_2;
import ads_mobile_sdk.h52;
import ads_mobile_sdk.ki0;
import ads_mobile_sdk.m92;
import ads_mobile_sdk.mk2;
import ads_mobile_sdk.mn;
import ads_mobile_sdk.n1_2;
import ads_mobile_sdk.n22;
import ads_mobile_sdk.nv1;
import ads_mobile_sdk.ov1;
import ads_mobile_sdk.pn2;
import ads_mobile_sdk.q7_2;
import ads_mobile_sdk.rw1;
import ads_mobile_sdk.w01;
import ads_mobile_sdk.w6_2;
import ads_mobile_sdk.x02;
import ads_mobile_sdk.xs;
import ads_mobile_sdk.y02;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.logging.Level;
import java.util.logging.Logger;

import durations.DurationDefaults;
import kotlin.math.MathKt;
import kotlin.Pair;
import kotlin.time.DurationUnit;
import kotlin.time.DurationKt;
import time.Durations;

/**
 * Has only static members; being abstract it cannot be instantiated, and loadService builds its
 * service list as an array of this type.
 */
public abstract class AdResponseParser {
	/**
	 * Preallocated public final values, so every caller shares one instance per size; FLAG_0 and
	 * FLAG_2 at the end are DpSize values as well.
	 */
	public static final DpSize DP_SIZE_4 = new DpSize(4);
	public static final DpSize DP_SIZE_6 = new DpSize(6);
	public static final DpSize DP_SIZE_8 = new DpSize(8);
	public static final DpSize DP_SIZE_10 = new DpSize(10);
	public static final DpSize DP_SIZE_12 = new DpSize(12);
	public static final DpSize DP_SIZE_14 = new DpSize(14);
	public static final DpSize DP_SIZE_16 = new DpSize(16);
	public static final DpSize DP_SIZE_18 = new DpSize(18);
	public static final DpSize DP_SIZE_20 = new DpSize(20);
	public static final DpSize DP_SIZE_22 = new DpSize(22);
	public static final DpSize DP_SIZE_24 = new DpSize(24);
	public static final DpSize DP_SIZE_26 = new DpSize(26);
	public static final DpSize DP_SIZE_28 = new DpSize(28);
	public static final RoundType ROUND_TYPE_0 = new RoundType(0);
	public static final RoundType ROUND_TYPE_2 = new RoundType(2);
	public static final RoundType ROUND_TYPE_4 = new RoundType(4);
	public static final RoundType ROUND_TYPE_6 = new RoundType(6);
	public static final RoundType ROUND_TYPE_8 = new RoundType(8);
	public static final RoundType ROUND_TYPE_10 = new RoundType(10);
	public static final RoundType ROUND_TYPE_12 = new RoundType(12);
	public static final DpSize FLAG_0 = new DpSize(0);
	public static final DpSize FLAG_2 = new DpSize(2);

	/**
	 * The float from TypedValue.applyDimension is cast to int, which truncates toward zero: a
	 * result of 26.25 becomes 26, and so does 26.9.
	 */
	public static int dpToPx(Context context, int dpValue) {
		return (int) TypedValue.applyDimension(1, (float) dpValue, getDisplayMetrics2(context));
	}

	/**
	 * Matching is exact and case-sensitive, so "Landscape" or " portrait" falls through to -1, the
	 * same value parseAd keeps when no orientation key is present; a null argument throws
	 * NullPointerException from equals.
	 */
	public static int orientationFromString(String str) {
		return str.equals("landscape") ? 6 : (str.equals("portrait") ? 7 : -1);
	}

	/**
	 * Visits each top-level key once and ignores unknown ones, and a null object yields an ft
	 * built entirely from the defaults. Type mismatches in the plain getAs calls, for example
	 * "latency" given as an object, are not caught here and propagate to the caller.
	 */
	public static ft parseResponse(JsonObject jsonObject) {
		// Defaults for absent keys: empty strings and JSON objects, zero code, latency and refresh
		// interval, one parallel renderer, and a load delay built from 1 in DurationUnit.SECONDS
		// added to zero.
		ArrayList<Uri> nofillUrls = new ArrayList<>();
		long refreshLoadDelay = Durations.plus(0L, DurationKt.toDuration(1, DurationUnit.SECONDS));
		JsonObject biddingData = new JsonObject();
		JsonObject responseInfoExtras = new JsonObject();
		JsonObject inspectorAdTransactionExtras = new JsonObject();
		JsonObject adResponseHeaders = new JsonObject();
		String gwsQueryId = "";
		String analyticsQueryAdEventId = "";
		String adRequestUrl = "";
		String adRequestPostBody = "";
		String replacementKey = "";
		String adResponseBody = "";
		int responseCode = 0;
		mn publicError = null;
		boolean isIdless = false;
		long latency = 0L;
		long refreshInterval = 0L;
		int numberOfParallelRenderers = 1;
		if (jsonObject != null) {
			for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
				String key = entry.getKey();
				JsonElement jsonElement = entry.getValue();
				if (key != null) {
					switch (key) {
						case "adRequestUrl":
							adRequestUrl = jsonElement.getAsString();
							break;
						case "inspector_ad_transaction_extras": {
							// Accepts either an object value or a string that holds JSON: when
							// de1.a yields null, the value is read as a string and parsed with
							// Gson. If that throws, the message (or the class name when the
							// message is null) is appended to the error report, and the empty
							// default object stays in place.
							JsonObject parsed = de1.a(jsonElement);
							JsonObject fromJson;
							if (parsed == null) {
								try {
									fromJson = new Gson().fromJson(jsonElement.getAsString(), JsonObject.class);
								} catch (Exception e) {
									List list = AdJsonParsers.errorReport(e, e).messages;
									String message = e.getMessage();
									if (message == null) {
										message = e.getClass().getName();
									}
									list.add(message);
									fromJson = null;
								}
								if (fromJson != null) {
									inspectorAdTransactionExtras = fromJson;
								}
							} else {
								inspectorAdTransactionExtras = parsed;
							}
							break;
						}
						case "nofill_urls":
							// Each element goes through getAsString and Uri.parse and is kept only
							// when the result is non-null; an element that getAsString rejects,
							// such as an object, throws out of parseResponse.
							for (JsonElement element : jsonElement.getAsJsonArray()) {
								Uri parse = Uri.parse(element.getAsString());
								if (parse != null) {
									nofillUrls.add(parse);
								}
							}
							break;
						case "adapter_response_replacement_key":
							replacementKey = jsonElement.getAsString();
							break;
						case "adResponseHeaders": {
							// Same object-or-JSON-string handling as the inspector extras; a
							// failed Gson parse leaves adResponseHeaders as the empty object.
							JsonObject parsed = de1.a(jsonElement);
							JsonObject fromJson;
							if (parsed == null) {
								try {
									fromJson = new Gson().fromJson(jsonElement.getAsString(), JsonObject.class);
								} catch (Exception e) {
									List list = AdJsonParsers.errorReport(e, e).messages;
									String message = e.getMessage();
									if (message == null) {
										message = e.getClass().getName();
									}
									list.add(message);
									fromJson = null;
								}
								if (fromJson != null) {
									adResponseHeaders = fromJson;
								}
							} else {
								adResponseHeaders = parsed;
							}
							break;
						}
						case "gws_query_id":
							gwsQueryId = jsonElement.getAsString();
							break;
						case "is_idless":
							isIdless = jsonElement.getAsBoolean();
							break;
						case "max_parallel_renderers":
							numberOfParallelRenderers = jsonElement.getAsInt();
							break;
						case "latency":
							latency = jsonElement.getAsLong();
							break;
						case "adResponseBody":
							adResponseBody = jsonElement.getAsString();
							break;
						case "public_error":
							// publicError is set only when the whole try succeeds, and the break
							// inside it then skips the reset below. A JSON null, a missing field
							// or a wrong type ends with null: {"code": 3, "description": "x"}
							// gives new mn("x", 3), while {"code": 3} throws on the absent
							// description, is logged and yields null.
							if (!jsonElement.isJsonNull()) {
								try {
									int code = jsonElement.getAsJsonObject().get("code").getAsInt();
									String description = jsonElement.getAsJsonObject().get("description").getAsString();
									publicError = new mn(description, code);
									break;
								} catch (Exception e) {
									List list = AdJsonParsers.errorReport(e, e).messages;
									String message = e.getMessage();
									if (message == null) {
										message = e.getClass().getName();
									}
									list.add(message);
								}
							}
							publicError = null;
							break;
						case "response_info_extras":
							// Unlike bidding_data, this key is not accepted as a JSON string; a
							// non-object value makes getAsJsonObject throw IllegalStateException
							// out of parseResponse.
							responseInfoExtras = jsonElement.getAsJsonObject();
							break;
						case "adRequestPostBody":
							adRequestPostBody = jsonElement.getAsString();
							break;
						case "analytics_query_ad_event_id":
							analyticsQueryAdEventId = jsonElement.getAsString();
							break;
						case "refresh_load_delay_time_interval":
							// An explicit value replaces the default built at the top; getAsInt
							// limits the input to whole seconds within the int range.
							refreshLoadDelay = DurationKt.toDuration(jsonElement.getAsInt(), DurationUnit.SECONDS);
							break;
						case "response_code":
							responseCode = jsonElement.getAsInt();
							break;
						case "bidding_data": {
							// Reuses parsed for the Gson result; a failed parse is recorded and
							// leaves biddingData as the empty object from the defaults.
							JsonObject parsed = de1.a(jsonElement);
							if (parsed == null) {
								try {
									parsed = new Gson().fromJson(jsonElement.getAsString(), JsonObject.class);
								} catch (Exception e) {
									List list = AdJsonParsers.errorReport(e, e).messages;
									String message = e.getMessage();
									if (message == null) {
										message = e.getClass().getName();
									}
									list.add(message);
									parsed = null;
								}
								if (parsed != null) {
									biddingData = parsed;
								}
							} else {
								biddingData = parsed;
							}
							break;
						}
						case "refresh_interval":
							// Converted from whole seconds like the load delay; when the key is
							// absent the interval stays 0L.
							refreshInterval = DurationKt.toDuration(jsonElement.getAsInt(), DurationUnit.SECONDS);
							break;
						default:
							break;
					}
				}
			}
		}

		// Argument order must follow ft's constructor exactly; many neighbours share a type
		// (several Strings, JsonObjects and longs), so a swap would still compile.
		return new ft(replacementKey, adRequestPostBody, adRequestUrl, adResponseBody, adResponseHeaders, biddingData, publicError, gwsQueryId, inspectorAdTransactionExtras,
				isIdless, latency, numberOfParallelRenderers, nofillUrls, refreshInterval, refreshLoadDelay, responseCode, responseInfoExtras, analyticsQueryAdEventId);
	}

	/**
	 * index is passed through unchanged into the result. Unlike parseResponse, every step runs
	 * inside one try, so one malformed field, say "click_urls" given as a number, discards the
	 * whole ad and returns null once the message is recorded. A null jsonObject ends there too,
	 * because entrySet throws NullPointerException.
	 */
	public static h1_2 parseAd(JsonObject jsonObject, int index) {
		try {
			ArrayList<String> renderers = new ArrayList<>();
			w6_2 adType = w6_2.UNKNOWN;
			ArrayList<Uri> clickUrls = new ArrayList<>();
			ArrayList<Uri> impUrls = new ArrayList<>();
			ArrayList<Uri> adLoadUrls = new ArrayList<>();
			d1 impressionType = d1.FORMAT_DEFAULT;
			ArrayList<Uri> videoStartUrls = new ArrayList<>();
			ArrayList<Uri> videoRewardUrls = new ArrayList<>();
			ArrayList<Uri> videoCompleteUrls = new ArrayList<>();
			ArrayList<Uri> fillUrls = new ArrayList<>();
			ArrayList<Uri> nofillUrls = new ArrayList<>();
			ArrayList<Uri> presentationUrls = new ArrayList<>();
			ArrayList<Uri> presentationErrorUrls = new ArrayList<>();
			ArrayList<Uri> manualTrackingUrls = new ArrayList<>();
			ArrayList<n1_2> containerSizes = new ArrayList<>();
			ArrayList<String> adapters = new ArrayList<>();
			ArrayList<n1_2> adSizes = new ArrayList<>();
			JsonObject data = new JsonObject();
			JsonObject debugSignals = new JsonObject();
			JsonObject extras = new JsonObject();
			DurationDefaults.zero();
			// OMID defaults used when "omid_settings" is absent: UNKNOWN media type, owner NONE,
			// session service off, and empty partner name and HTML.
			y02 omidSettings = new y02(x02.UNKNOWN, n22.NONE, false, "", "");
			g1_2 showableImpressionType = g1_2.FORMAT_DEFAULT;
			DurationDefaults.zero();
			JsonObject rtbNativeRequiredAssets = new JsonObject();
			ArrayList<Uri> cacheHitUrls = new ArrayList<>();
			Bundle analyticsEventParameters = Bundle.EMPTY;
			pn2 safeBrowsing = new pn2();
			// Absent preload keys leave FIFO ordering with a sort value of 0.0.
			m92 preloadSortType = m92.FIFO;
			JsonObject recursiveRequestParameters = new JsonObject();
			DurationDefaults.zero();
			JsonObject responseInfoExtrasOverride = new JsonObject();
			long presentationErrorTimeout = 0L;
			long renderTimeout = 0L;
			long postClickMonitoringDuration = 0L;
			String activeView = "";
			String adNetworkClassName = "";
			String adSourceName = "";
			String adSourceInstanceName = "";
			String adSourceInstanceId = "";
			String allocationId = "";
			String debugDialogString = "";
			String id = "";
			String requestId = "";
			String qdata = "";
			String backendQueryId = "";
			String transactionId = "";
			String validFromTimestamp = "";
			String ruleLineExternalId = "";
			String watermark = "";
			double preloadSortValue = 0.0;
			q7_2 adEventValue = null;
			String contentUrl = null;
			w01 ad = null;
			String parallelKey = null;
			mk2 rewards = null;
			rw1 offlineAdConfig = null;
			h52 playPrewarmOptions = null;
			nv1 networkPingConfig = null;
			boolean allowPubOwnedAdView = false;
			boolean allowPubRenderedAttribution = false;
			boolean bufferClickUrlAsReadyToPing = false;
			boolean nativeRequiredAssetViewability = false;
			// -1 is also what orientationFromString returns for an unrecognized string, so absent
			// and unknown orientations look the same.
			int orientation = -1;
			boolean isClosableAreaDisabled = false;
			boolean isCollapsible = false;
			boolean isCustomCloseBlocked = false;
			boolean enableOmid = false;
			boolean isScrollAware = false;
			boolean renderSerially = false;
			boolean renderTestLabel = false;
			boolean isAnalyticsLoggingEnabled = false;
			boolean testModeEnabled = false;
			boolean useThirdPartyContainerHeight = false;
			int requiredScreenHoldSec = 0;
			boolean hasSlots = false;
			boolean flowControl = false;
			boolean adapterOnlyThirdPartyImpression = false;
			String adapterResponseInfoKey = "";
			String adSourceId = "";
			String bidResponse = "";
			boolean forceDisableHardwareAcceleration = false;
			// Recognized keys end with continue, which skips the report call after the switch;
			// only the default branch and entries whose key is null fall through to it.
			for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
				String key = entry.getKey();
				JsonElement jsonElement = entry.getValue();
				if (key != null) {
					switch (key) {
						case "ad_source_instance_name":
							adSourceInstanceName = jsonElement.getAsString();
							continue;
						case "debug_signals":
							debugSignals = jsonElement.getAsJsonObject();
							continue;
						case "omid_settings": {
							JsonObject omidObject = jsonElement.getAsJsonObject();
							int mediaType = de1.a(omidObject, "media_type", -1);
							// media_type 0 maps to DISPLAY, 1 to VIDEO, and anything else,
							// including the -1 used when the key is missing, to UNKNOWN.
							x02 omidMediaType = mediaType != 0 ? mediaType != 1 ? x02.UNKNOWN : x02.VIDEO : x02.DISPLAY;
							n22 owner;
							// The owner comes from se_2's switch map over the media type's
							// ordinal: entry 1 gives NONE, and any other entry gives JAVASCRIPT.
							switch (se_2.$SwitchMap$ads_mobile_sdk$x02[omidMediaType.ordinal()]) {
								case 1:
									owner = n22.NONE;
									break;
								default:
									owner = n22.JAVASCRIPT;
									break;
							}
							// Inside an omid_settings object a missing key defaults the session
							// service to true, unlike the false used when omid_settings is absent
							// altogether.
							boolean sessionServiceEnabled = de1.a(omidObject, "javascript_session_service_enabled", true);
							String partnerName = de1.a(omidObject, "omid_partner_name", "");
							String omidHtml = de1.a(omidObject, "omid_html", "");
							omidSettings = new y02(omidMediaType, owner, sessionServiceEnabled, partnerName, omidHtml);
							continue;
						}
						case "offline_ad_config":
							offlineAdConfig = ConfigJsonParsers.parseOfflineAdConfig(jsonElement.getAsJsonObject());
							continue;
						case "swipeable_interstitial_ad_config": {
							// When de1.a yields null for this value, requiredScreenHoldSec stays
							// 0.
							JsonObject swipeableConfig = de1.a(jsonElement);
							if (swipeableConfig != null) {
								requiredScreenHoldSec = de1.a(swipeableConfig, "required_screen_hold_sec", 0);
							}
							continue;
						}
						case "presentation_urls":
							// Every URL-list key below follows this pattern: getAsString, then
							// Uri.parse, then add only when non-null; an element that getAsString
							// rejects throws and, through the outer catch, drops the whole ad.
							for (JsonElement element : jsonElement.getAsJsonArray()) {
								Uri parse = Uri.parse(element.getAsString());
								if (parse != null) {
									presentationUrls.add(parse);
								}
							}
							continue;
						case "network_ping_config": {
							JsonElement pingStrategy;
							// A ping config is built only when the value is an object whose
							// "ping_strategy" is itself an object; any other shape sets
							// networkPingConfig to null instead of throwing. Missing fields
							// default to one attempt, zero initial backoff and no buffering, while
							// the multiplier comes from de1.c with no default given here.
							if (jsonElement.isJsonObject() && jsonElement.getAsJsonObject().has("ping_strategy")
									&& (pingStrategy = jsonElement.getAsJsonObject().get("ping_strategy")).isJsonObject()) {
								JsonObject strategyObject = pingStrategy.getAsJsonObject();
								int maxAttempts = de1.a(strategyObject, "max_attempts", 1);
								int initialBackoffMs = de1.a(strategyObject, "initial_backoff_ms", 0);
								boolean bufferAfterMaxAttempts = de1.a(strategyObject, "buffer_after_max_attempts", false);
								double backoffMultiplier = de1.c(strategyObject, "backoff_multiplier");
								networkPingConfig = new nv1(new ov1(maxAttempts, initialBackoffMs, bufferAfterMaxAttempts, backoffMultiplier));
							} else {
								networkPingConfig = null;
							}
							continue;
						}
						case "play_prewarm_options": {
							JsonObject prewarmObject = jsonElement.getAsJsonObject();
							boolean enablePrewarming = de1.a(prewarmObject, "enable_prewarming", false);
							String prefetchUrl = de1.a(prewarmObject, "prefetch_url", "");
							boolean skipOfflineNotificationFlow = de1.a(prewarmObject, "skip_offline_notification_flow", false);
							playPrewarmOptions = new h52(enablePrewarming, prefetchUrl, skipOfflineNotificationFlow);
							continue;
						}
						case "parallel_key":
							parallelKey = jsonElement.getAsString();
							continue;
						case "ad_source_name":
							adSourceName = jsonElement.getAsString();
							continue;
						case "preload_sort_type":
							preloadSortType = PreloadSortTypes.fromValue(jsonElement.getAsInt());
							continue;
						case "backend_query_id":
							backendQueryId = jsonElement.getAsString();
							continue;
						case "nofill_urls":
							for (JsonElement element : jsonElement.getAsJsonArray()) {
								Uri parse = Uri.parse(element.getAsString());
								if (parse != null) {
									nofillUrls.add(parse);
								}
							}
							continue;
						case "is_custom_close_blocked":
							isCustomCloseBlocked = jsonElement.getAsBoolean();
							continue;
						case "orientation":
							orientation = orientationFromString(jsonElement.getAsString());
							continue;
						case "enable_omid":
							enableOmid = jsonElement.getAsBoolean();
							continue;
						case "buffer_click_url_as_ready_to_ping":
							bufferClickUrlAsReadyToPing = jsonElement.getAsBoolean();
							continue;
						case "showable_impression_type":
							showableImpressionType = ShowableImpressionTypes.fromValue(jsonElement.getAsInt());
							continue;
						case "ad_sizes":
							for (JsonElement element : jsonElement.getAsJsonArray()) {
								// Entries for which ConfigJsonParsers.parseAdSize returns null are
								// dropped, so the list can be shorter than the JSON array;
								// container_sizes below follows the same rule.
								n1_2 size = ConfigJsonParsers.parseAdSize(element.getAsJsonObject());
								if (size != null) {
									adSizes.add(size);
								}
							}
							continue;
						case "adapters":
							for (JsonElement element : jsonElement.getAsJsonArray()) {
								String asString = element.getAsString();
								if (asString != null) {
									adapters.add(asString);
								}
							}
							continue;
						case "test_mode_enabled":
							testModeEnabled = jsonElement.getAsBoolean();
							continue;
						case "extras":
							extras = jsonElement.getAsJsonObject();
							continue;
						case "ad_event_value":
							adEventValue = AdJsonParsers.parseAdEventValue(jsonElement.getAsJsonObject());
							continue;
						case "allow_pub_rendered_attribution":
							allowPubRenderedAttribution = jsonElement.getAsBoolean();
							continue;
						case "presentation_error_urls":
							for (JsonElement element : jsonElement.getAsJsonArray()) {
								Uri parse = Uri.parse(element.getAsString());
								if (parse != null) {
									presentationErrorUrls.add(parse);
								}
							}
							continue;
						case "ad_type": {
							// Upper-casing with Locale.ROOT keeps the lookup independent of the
							// device locale, so "native" becomes "NATIVE" even where the default
							// locale would map i to a dotted capital.
							String upperCase = jsonElement.getAsString().toUpperCase(Locale.ROOT);
							adType = AdTypes.fromName(upperCase);
							continue;
						}
						case "is_scroll_aware":
							isScrollAware = jsonElement.getAsBoolean();
							continue;
						case "fill_urls":
							for (JsonElement element : jsonElement.getAsJsonArray()) {
								Uri parse = Uri.parse(element.getAsString());
								if (parse != null) {
									fillUrls.add(parse);
								}
							}
							continue;
						case "allocation_id":
							allocationId = jsonElement.getAsString();
							continue;
						case "video_complete_urls":
							for (JsonElement element : jsonElement.getAsJsonArray()) {
								Uri parse = Uri.parse(element.getAsString());
								if (parse != null) {
									videoCompleteUrls.add(parse);
								}
							}
							continue;
						case "active_view":
							// toString stores the raw JSON text instead of getAsString, so a
							// string value keeps its surrounding quotes and an object stays
							// serialized, e.g. {"a":1} is kept as that text.
							activeView = jsonElement.toString();
							continue;
						case "valid_from_timestamp":
							validFromTimestamp = jsonElement.getAsString();
							continue;
						case "ad_source_instance_id":
							adSourceInstanceId = jsonElement.getAsString();
							continue;
						case "click_urls":
							for (JsonElement element : jsonElement.getAsJsonArray()) {
								Uri parse = Uri.parse(element.getAsString());
								if (parse != null) {
									clickUrls.add(parse);
								}
							}
							continue;
						case "safe_browsing":
							safeBrowsing = AdJsonParsers.parseSafeBrowsing(jsonElement.getAsJsonObject());
							continue;
						case "imp_urls":
							for (JsonElement element : jsonElement.getAsJsonArray()) {
								Uri parse = Uri.parse(element.getAsString());
								if (parse != null) {
									impUrls.add(parse);
								}
							}
							continue;
						case "rtb_native_required_assets":
							rtbNativeRequiredAssets = jsonElement.getAsJsonObject();
							continue;
						case "render_timeout_ms":
							// Read as an int count of milliseconds; when absent, renderTimeout
							// stays 0L, as do the presentation-error and post-click durations.
							renderTimeout = DurationKt.toDuration(jsonElement.getAsInt(), DurationUnit.MILLISECONDS);
							continue;
						case "content_url":
							contentUrl = jsonElement.getAsString();
							continue;
						case "force_disable_hardware_acceleration":
							forceDisableHardwareAcceleration = jsonElement.getAsBoolean();
							continue;
						case "watermark":
							watermark = jsonElement.getAsString();
							continue;
						case "native_required_asset_viewability":
							nativeRequiredAssetViewability = jsonElement.getAsBoolean();
							continue;
						case "ad": {
							ad = AdJsonParsers.parseAdContent(jsonElement.getAsJsonObject());
							// ad.c is read directly, so if AdJsonParsers.parseAdContent returns
							// null this throws and the outer catch drops the ad.
							JsonObject adContent = ad.c;
							JsonArray slots;
							// The ad counts as slotted when its content carries a non-empty "slots" array.
							if (adContent != null && (slots = de1.e(adContent, "slots")) != null && slots.size() > 0) {
								hasSlots = true;
							} else {
								hasSlots = false;
							}
							continue;
						}
						case "id":
							id = jsonElement.getAsString();
							continue;
						case "data":
							data = jsonElement.getAsJsonObject();
							continue;
						case "request_id":
							requestId = jsonElement.getAsString();
							continue;
						case "render_test_label":
							renderTestLabel = jsonElement.getAsBoolean();
							continue;
						case "qdata":
							qdata = jsonElement.getAsString();
							continue;
						case "ad_load_urls":
							for (JsonElement element : jsonElement.getAsJsonArray()) {
								Uri parse = Uri.parse(element.getAsString());
								if (parse != null) {
									adLoadUrls.add(parse);
								}
							}
							continue;
						case "is_closable_area_disabled":
							isClosableAreaDisabled = jsonElement.getAsBoolean();
							continue;
						case "presentation_error_timeout_ms":
							presentationErrorTimeout = DurationKt.toDuration(jsonElement.getAsInt(), DurationUnit.MILLISECONDS);
							continue;
						case "debug_dialog_string":
							debugDialogString = jsonElement.getAsString();
							continue;
						case "response_info_extras_override":
							// Kept non-null: a value that de1.a cannot turn into an object is
							// replaced by a fresh empty object instead of throwing.
							responseInfoExtrasOverride = de1.a(jsonElement);
							if (responseInfoExtrasOverride == null) {
								responseInfoExtrasOverride = new JsonObject();
							}
							continue;
						case "container_sizes":
							for (JsonElement element : jsonElement.getAsJsonArray()) {
								n1_2 size = ConfigJsonParsers.parseAdSize(element.getAsJsonObject());
								if (size != null) {
									containerSizes.add(size);
								}
							}
							continue;
						case "impression_type":
							impressionType = ImpressionTypes.fromValue(jsonElement.getAsInt());
							continue;
						case "analytics_event_name_to_parameters_map":
							analyticsEventParameters = de1.b(jsonElement.getAsJsonObject());
							continue;
						case "transaction_id":
							transactionId = jsonElement.getAsString();
							continue;
						case "rewards":
							rewards = ConfigJsonParsers.parseRewards(jsonElement);
							continue;
						case "adapter_response_info_key":
							adapterResponseInfoKey = jsonElement.getAsString();
							continue;
						case "cache_hit_urls":
							for (JsonElement element : jsonElement.getAsJsonArray()) {
								Uri parse = Uri.parse(element.getAsString());
								if (parse != null) {
									cacheHitUrls.add(parse);
								}
							}
							continue;
						case "preload_sort_value":
							preloadSortValue = jsonElement.getAsDouble();
							continue;
						case "allow_pub_owned_ad_view":
							allowPubOwnedAdView = jsonElement.getAsBoolean();
							continue;
						case "recursive_request_parameters":
							recursiveRequestParameters = jsonElement.getAsJsonObject();
							continue;
						case "is_collapsible":
							isCollapsible = jsonElement.getAsBoolean();
							continue;
						case "ad_source_id":
							adSourceId = jsonElement.getAsString();
							continue;
						case "post_click_lifecycle_monitoring_duration_ms":
							postClickMonitoringDuration = DurationKt.toDuration(jsonElement.getAsInt(), DurationUnit.MILLISECONDS);
							continue;
						case "adapter_only_third_party_impression":
							adapterOnlyThirdPartyImpression = jsonElement.getAsBoolean();
							continue;
						case "bid_response":
							bidResponse = jsonElement.getAsString();
							continue;
						case "video_start_urls":
							for (JsonElement element : jsonElement.getAsJsonArray()) {
								Uri parse = Uri.parse(element.getAsString());
								if (parse != null) {
									videoStartUrls.add(parse);
								}
							}
							continue;
						case "ad_network_class_name":
							adNetworkClassName = jsonElement.getAsString();
							continue;
						case "video_reward_urls":
							for (JsonElement element : jsonElement.getAsJsonArray()) {
								Uri parse = Uri.parse(element.getAsString());
								if (parse != null) {
									videoRewardUrls.add(parse);
								}
							}
							continue;
						case "use_third_party_container_height":
							useThirdPartyContainerHeight = jsonElement.getAsBoolean();
							continue;
						case "renderers":
							for (JsonElement element : jsonElement.getAsJsonArray()) {
								String asString = element.getAsString();
								if (asString != null) {
									renderers.add(asString);
								}
							}
							continue;
						case "is_analytics_logging_enabled":
							isAnalyticsLoggingEnabled = jsonElement.getAsBoolean();
							continue;
						case "rule_line_external_id":
							ruleLineExternalId = jsonElement.getAsString();
							continue;
						case "manual_tracking_urls":
							for (JsonElement element : jsonElement.getAsJsonArray()) {
								Uri parse = Uri.parse(element.getAsString());
								if (parse != null) {
									manualTrackingUrls.add(parse);
								}
							}
							continue;
						case "render_serially":
							renderSerially = jsonElement.getAsBoolean();
							continue;
						case "flow_control":
							flowControl = jsonElement.getAsBoolean();
							continue;
						default:
							break;
					}
				}
				// Unknown (or missing) keys are reported.
				gq0.a(new a1_2(key));
			}
			// Runs after the loop, so it overrides any "showable_impression_type" key wherever
			// that key appeared. && binds tighter than ||: the rule fires for a
			// third-party-callback impression type, or for a NATIVE ad with adapter-only
			// third-party impressions; a non-native ad that has only that flag is left alone.
			if (impressionType == d1.THIRD_PARTY_SDK_CALLBACK || adType == w6_2.NATIVE && adapterOnlyThirdPartyImpression) {
				showableImpressionType = g1_2.THIRD_PARTY_SDK_CALLBACK;
			}
			// Copied into a new local because data is reassigned inside the loop, and a lambda may
			// capture only effectively final variables; doing it after the loop means the
			// class_name lookup sees the final "data" value whatever the key order.
			JsonObject adapterData = data;
			adapters.replaceAll(className -> getAdapterClassName(adapterData, className));
			// The position of index and the trailing 0 are fixed by h1_2's constructor;
			// neighbouring arguments of the same type would still compile if swapped.
			return new h1_2(activeView, adapters, data, adapterResponseInfoKey, adLoadUrls, adNetworkClassName, adSizes, adSourceName,
					adSourceId, adSourceInstanceName, adSourceInstanceId, adType, adEventValue, allocationId, allowPubOwnedAdView,
					allowPubRenderedAttribution, analyticsEventParameters, bidResponse, bufferClickUrlAsReadyToPing, cacheHitUrls,
					nativeRequiredAssetViewability, clickUrls, index, contentUrl, containerSizes, debugDialogString, debugSignals, extras,
					fillUrls, forceDisableHardwareAcceleration, id, impressionType, impUrls, ad, requestId, orientation,
					isClosableAreaDisabled, isCollapsible, isCustomCloseBlocked, enableOmid, isScrollAware, manualTrackingUrls, nofillUrls,
					omidSettings, parallelKey, presentationUrls, presentationErrorTimeout, presentationErrorUrls, qdata,
					recursiveRequestParameters, renderers, renderSerially, renderTestLabel, renderTimeout, backendQueryId, videoRewardUrls,
					transactionId, validFromTimestamp, videoCompleteUrls, videoStartUrls, rewards, rtbNativeRequiredAssets,
					ruleLineExternalId, safeBrowsing, isAnalyticsLoggingEnabled, showableImpressionType, testModeEnabled,
					useThirdPartyContainerHeight, watermark, offlineAdConfig, requiredScreenHoldSec, playPrewarmOptions,
					networkPingConfig, preloadSortValue, preloadSortType, hasSlots, flowControl, postClickMonitoringDuration,
					responseInfoExtrasOverride, 0);
		} catch (Exception e) {
			// Any failure, including a NullPointerException from a missing nested field, is
			// recorded by its message or class name and turns the whole ad into null.
			List list = AdJsonParsers.errorReport(e, e).messages;
			String message = e.getMessage();
			list.add(message == null ? e.getClass().getName() : message);
			return null;
		}
	}

	// Tries the generated extension registry loader first, then the (empty) service list.
	public static ki0 loadService() {
		ClassLoader classLoader = AdResponseParser.class.getClassLoader();
		if (ki0.class.equals(ki0.class)) {
			try {
				Class<?> loaderClass = Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true,
						classLoader);
				try {
					if (loaderClass.getConstructor().newInstance() != null) {
						throw new ClassCastException();
					}
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
				throw null;
			} catch (ClassNotFoundException e) {
				// Loader not on the class path; fall back to the service list.
			}
		}
		Iterator<AdResponseParser> iterator;
		try {
			iterator = Arrays.asList(new AdResponseParser[0]).iterator();
		} catch (Throwable e) {
			throw new ServiceConfigurationError(e.getMessage(), e);
		}
		ArrayList<ki0> list = new ArrayList<>();
		while (iterator.hasNext()) {
			try {
				if (iterator.next() != null) {
					throw new ClassCastException();
				}
			} catch (ServiceConfigurationError e) {
				Logger.getLogger(xs.class.getName()).log(Level.SEVERE, "Unable to load ki0", e);
				continue;
			}
			throw null;
		}
		// Collected instances decide the result: exactly one is returned as is, none gives null,
		// and more than one is merged through ki0's static combine(Collection), found by
		// reflection, whose failures are rethrown as IllegalStateException.
		if (list.size() == 1) {
			return list.get(0);
		}
		if (list.size() == 0) {
			return null;
		}
		try {
			Class[] parameterTypes = {Collection.class};
			return (ki0) ki0.class.getMethod("combine", parameterTypes).invoke(null, list);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Divides each edge by the display density on its own and then rounds; at density 2.0, (100,
	 * 40, 300, 240) px becomes (50, 20, 150, 120) dp. The input rect is only read, and a new one
	 * is returned.
	 */
	public static Rect rectToDp(Context context, Rect rect) {
		int left = MathKt.roundToInt(rect.left / getDisplayMetrics2(context).density);
		DisplayMetrics displayMetrics2 = context.getResources().getDisplayMetrics();
		int top = MathKt.roundToInt(rect.top / displayMetrics2.density);
		DisplayMetrics displayMetrics3 = context.getResources().getDisplayMetrics();
		int right = MathKt.roundToInt(rect.right / displayMetrics3.density);
		DisplayMetrics displayMetrics4 = context.getResources().getDisplayMetrics();
		return new Rect(left, top, right, MathKt.roundToInt(rect.bottom / displayMetrics4.density));
	}

	/**
	 * Nothing is cached: each call reads the display metrics from the context's resources again.
	 */
	public static DisplayMetrics getDisplayMetrics2(Context context) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		return displayMetrics;
	}

	/**
	 * Returns null only when the view is attached, its visibility code is 0 and its alpha is
	 * non-zero; otherwise the first failing check, in the order written, names the reason, so a
	 * detached view reports "notAttached" even if it is also gone.
	 */
	public static String getVisibilityReason(View view) {
		if (!view.isAttachedToWindow()) {
			return "notAttached";
		}
		int visibility = view.getVisibility();
		if (visibility == 8) {
			return "viewGone";
		}
		if (visibility == 4) {
			return "viewInvisible";
		}
		return visibility != 0 ? "viewNotVisible" : view.getAlpha() == 0.0f ? "viewAlphaZero" : null;
	}

	/**
	 * Only names contained in h1_2.B0 are replaced, and for those the "class_name" string in
	 * adapterData wins. A missing key (get returns null), a non-string value or any other
	 * exception keeps the original name, so a bad lookup falls back instead of failing the ad.
	 */
	public static String getAdapterClassName(JsonObject adapterData, String className) {
		if (!h1_2.B0.contains(className)) {
			return className;
		}
		try {
			String asString = adapterData.get("class_name").getAsString();
			return asString;
		} catch (Exception unused) {
			return className;
		}
	}

	/**
	 * Chooses a capacity so that expectedSize entries fit under HashMap's default 0.75 load
	 * factor: 2 gives 3, 12 gives 12 / 0.75 + 1 = 17, and sizes from 2^30 upward are capped at
	 * Integer.MAX_VALUE so the int cast cannot overflow.
	 */
	public static LinkedHashMap newLinkedHashMap(int expectedSize) {
		return new LinkedHashMap((expectedSize < 3 ? expectedSize + 1 : expectedSize < 1073741824 ? (int) (((float) expectedSize) / 0.75f + 1.0f) : Integer.MAX_VALUE));
	}

	/**
	 * Gives the content view's top and bottom in dp, and 0 for both when there is no window or no
	 * android.R.id.content view. At density 3.0, a top of 72 px and a bottom of 2160 px give 24
	 * and 720.
	 */
	public static Pair getContentVerticalBounds(Activity activity) {
		Integer zero = 0;
		Window window = activity.getWindow();
		View content = window != null ? window.findViewById(android.R.id.content) : null;
		Pair bounds = content != null ? new Pair(Integer.valueOf(content.getTop()), Integer.valueOf(content.getBottom())) : new Pair(zero, zero);
		int intValue = ((Number) bounds.getFirst()).intValue();
		int intValue2 = ((Number) bounds.getSecond()).intValue();
		DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
		Integer topDp = MathKt.roundToInt(((float) intValue) / displayMetrics.density);
		DisplayMetrics displayMetrics2 = activity.getResources().getDisplayMetrics();
		return new Pair(topDp, MathKt.roundToInt(((float) intValue2) / displayMetrics2.density));
	}

	// True unless the byte is a UTF-8 continuation byte (0x80..0xBF).
	public static boolean isUtf8LeadByte(byte leadByte) {
		// Java bytes are signed, so comparing with -65 (0xBF) splits the range: 0x00-0x7F are
		// 0..127 and 0xC0-0xFF are -64..-1, both greater, while 0x80-0xBF are -128..-65 and return
		// false.
		return leadByte > ((byte) -65);
	}

	/**
	 * Compares the list size with the size of a HashSet built from it, so equality follows the
	 * elements' equals and hashCode: [a, b, a] gives sizes 3 and 2 and returns true. Lists of zero
	 * or one element return false without building the set.
	 */
	public static boolean hasDuplicates(List l) {
		if (l.size() < 2) {
			return false;
		}
		HashSet hashSet = new HashSet(l);
		return l.size() != hashSet.size();
	}

	// Returns a zero byte followed by the first four bytes of the SHA-1 digest.
	public static final byte[] computeSha1Key(byte[] keyk, byte[] s) throws NoSuchAlgorithmException {
		MessageDigest digest = MessageDigest.getInstance("SHA-1");
		// The fixed four-byte prefix is hashed before keyk and then s; reordering these updates
		// changes every resulting key.
		digest.update(new byte[]{0, 0, 0, 16});
		digest.update(keyk);
		digest.update(s);
		byte[] digest2 = digest.digest();
		if (digest2.length < 4) {
			return null;
		}
		// A returned key is five bytes long: a leading 0 followed by digest bytes 0 to 3 in order.
		return new byte[]{0, digest2[0], digest2[1], digest2[2], digest2[3]};
	}

	/**
	 * The pixel count is widened to float before dividing, so this is not integer division; at
	 * density 1.5, 150 px gives 100 dp.
	 */
	public static int pxToDp(Context context, int l) {
		return MathKt.roundToInt(((float) l) / getDisplayMetrics2(context).density);
	}

	/**
	 * Size 0 returns Collections.emptyList(), which is immutable, so callers must not add to a
	 * list requested with size 0; other sizes get a mutable ArrayList with that initial capacity.
	 */
	public static List newListWithCapacity(int expectedSize) {
		return expectedSize == 0 ? Collections.emptyList() : new ArrayList(expectedSize);
	}

	/**
	 * Same lookup as getContentVerticalBounds but for width and height; at density 2.0 a 1080 x
	 * 1920 px content view gives 540 x 960 dp, and a missing window or content view gives 0 x 0.
	 */
	public static Pair getContentSize(Activity activity) {
		Integer zero = 0;
		Window window = activity.getWindow();
		View content = window != null ? window.findViewById(android.R.id.content) : null;
		Pair size = content != null ? new Pair(Integer.valueOf(content.getWidth()), Integer.valueOf(content.getHeight())) : new Pair(zero, zero);
		int intValue = ((Number) size.getFirst()).intValue();
		int intValue2 = ((Number) size.getSecond()).intValue();
		DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
		Integer widthDp = MathKt.roundToInt(((float) intValue) / displayMetrics.density);
		DisplayMetrics displayMetrics2 = activity.getResources().getDisplayMetrics();
		return new Pair(widthDp, MathKt.roundToInt(((float) intValue2) / displayMetrics2.density));
	}
}
