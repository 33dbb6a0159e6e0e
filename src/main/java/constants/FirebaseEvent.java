/*
 * Gathers analytics event names and parameter keys for the ad lifecycle, plus two helpers that
 * turn a numeric ad error code into a readable label. The event names follow a query, load and
 * show sequence with success and failure variants, and the keys carry timings and failure reasons.
 * Both helpers build the same "Error Code N" text and append a symbolic name only for codes they
 * recognise.
 */
package constants;

public class FirebaseEvent {
    public static final String Ad_source = "ad_source";
    public static final String Ad_banner = "BannerAd";
    public static final String Ad_event_id = "ad_event_id";
    public static final String Ad_loadedshow_time = "ad_loadedshow_time";

    public static final String Ad_queryloaded_time = "ad_queryloaded_time";
    public static final String Ad_loaded_failedreason = "ad_loaded_failedreason";
    public static final String Ad_show_time = "ad_show_time";
    public static final String Ad_show_failedreason = "ad_show_failedreason";

    public static final String Ad_query_start = "ad_query_start";
    public static final String Ad_loaded_success = "ad_loaded_success";
    public static final String Ad_loaded_failed = "ad_loaded_failed";
    public static final String Ad_show_start = "ad_show_start";
    public static final String Ad_show_success = "ad_show_success";
    public static final String Ad_show_failed = "ad_show_failed";

    public static final String Ad_click = "ad_click";
    public static final String Reward_ad_finished = "reward_ad_finished";
    public static final String Reward_ad_closed = "reward_ad_closed";


    /**
     * Codes 0 to 3 get a load-error name; any other value, including a negative one, yields just
     * the number, so 7 gives "Error Code 7".
     */
    public static String GetErrorCode(int code){
        String value;
        switch (code){
            case 0:
                value = "Error Code " + code + " : " + "ERROR_CODE_INTERNAL_ERROR";
                break;
            case 1:
                value = "Error Code " + code + " : " + "ERROR_CODE_INVALID_REQUEST";
                break;
            case 2:
                value = "Error Code " + code + " : " + "ERROR_CODE_NETWORK_ERROR";
                break;
            case 3:
                value = "Error Code " + code + " : " + "ERROR_CODE_NO_FILL";
                break;
            default:
                value = "Error Code " + code;
                break;
        }
        return value;
    }

    /**
     * Uses the same format as GetErrorCode but a separate table where 0 to 4 name show-time
     * failures, so the same number reads differently: 1 is AD_REUSED here but INVALID_REQUEST
     * there.
     */
    public static String GetRewardErrorCode(int code){
        String value;
        switch (code){
            case 0:
                value = "Error Code " + code + " : " + "ERROR_CODE_INTERNAL_ERROR";
                break;
            case 1:
                value = "Error Code " + code + " : " + "ERROR_CODE_AD_REUSED";
                break;
            case 2:
                value = "Error Code " + code + " : " + "ERROR_CODE_NOT_READY";
                break;
            case 3:
                value = "Error Code " + code + " : " + "ERROR_CODE_APP_NOT_FOREGROUND";
                break;
            case 4:
                value = "Error Code " + code + " : " + "ERROR_CODE_MEDIATION_SHOW_ERROR";
                break;
            default:
                value = "Error Code " + code;
                break;
        }
        return value;
    }
}
