package app.network;

import java.util.Calendar;
import java.util.Date;

import app.net.body.ContentType;

/**
 * Preference keys of App.prefs, the list types, the JSON media type of backend requests and the
 * date helpers the screens share.
 */
public class PrefKeys {
    // Remote settings stored by LoginResponseCallback from the backend's settings reply.
    public static final String INSTAGRAM_URL = "instagram_url";
    public static final String MAIL = "mail_adress";
    public static final String PRIVACY_POLICY = "privacy_policy";
    public static final String USING_RULES = "using_rules";
    public static final String APP_STATUS = "app_status";
    public static final String NEW_URL = "new_url";

    // Addresses of the app's backend (read by ApiClient per request) and of the hashtag generator page.
    public static final String API_URL = "api_url";
    public static final String HASHTAG_URL = "hashtag_url";

    // JSON lists saved by the follower load.
    public static final String SAVED_FOLLOWERS = "followers";
    public static final String SAVED_USERS = "users";

    // List types: 2 shows followers I don't follow back (follow button), 4 accounts I follow that
    // don't follow me back (unfollow button).
    public static final int FOLLOW_TYPE = 2;
    public static final int UNFOLLOW_TYPE = 4;
    // No row has this position.
    public static final int selfPosition = -1;

    /**
     * Parsed once when the class loads. This fixed text yields a non-null value whose charset is
     * UTF-8.
     */
    public static final ContentType mediaType = ContentType.parse("application/json; charset=utf-8");

    public enum HttpMethod {
        GET, POST
    }

    public static Date now() {
        return new Date();
    }

    /**
     * The moment the given number of days after start.
     */
    public static Date expiryOf(Date start, int days) {
        // Uses the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        // Adding days rolls over months and years. For example, day 30 of a 31-day month plus 3
        // gives day 2 of the next month. Negative days go back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Calendar days from the given time (ms) to today: 0 today, 1 yesterday.
     */
    public static int daysBetween(long date) {
        // Both times are moved to local midnight, so the hour of day doesn't matter. A time in the
        // future gives a negative count.
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(date);
        startOfDay(then);
        Calendar today = Calendar.getInstance();
        startOfDay(today);
        // Rounded, since a day across a daylight saving change is an hour shorter or longer.
        return (int) Math.round((today.getTimeInMillis() - then.getTimeInMillis()) / 86400000.0);
    }

    private static void startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
