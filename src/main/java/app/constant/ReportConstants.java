/*
 * Groups reporting constants: an SDK name and its lowercase form, platform tags, and key names for
 * slot name and slot id. signKey is the only mutable field.
 */
package app.constant;

/**
 * 上报常量
 */
public class ReportConstants {

	public static final String SDK_NAME = "UMEBROWSERSDK";
	/**
	 * Computed once when the class initializes, using the default locale's lowercase rules.
	 */
	public static final String SDK_NAME_LOWER = SDK_NAME.toLowerCase();

	public static final int TYPE_NONE = 0;

	/**
	 * Salt of the md5 signature on ad reports; set by whoever configures the report server.
	 */
	public static String signKey = "";

	/**
	 * Platform tags are short uppercase strings, so compare them with equals.
	 */
	public static final String PLATFORM_PJ = "PJ";

	public static final String PLATFORM_LX = "LX";

	public static final String PLATFORM_CSJ = "CSJ";

	public static final String PLATFORM_GDT = "GDT";

	public static final String PLATFORM_SIGMOB = "SIGMOB";

	public static final String PLATFORM_KS = "KS";

	public static final String PLATFORM_BD = "BD";

	public static final String PLATFORM_API = "API";

	public static final String PLATFORM_JD = "JD";

	public static final String PLATFORM_JDS = "JDS";

	public static final String KEY_SLOT_NAME = "slot_name";

	public static final String KEY_SLOT_ID = "slot_id";

}
