package sdk.info;

/**
 * sdk包信息
 */
public final class SdkInfo {
    /**
     * 是否Debug
     */
    public static final boolean DEBUG = false;
    /**
     * 包名
     */
    public static final String PACKAGE_NAME = "com.jd.ad.sdk.multi";
    /**
     * 构建类型
     */
    @SuppressWarnings("unused")
    public static final String BUILD_TYPE = "release";
    /**
     * Product Flavor
     */
    @SuppressWarnings("unused")
    public static final String FLAVOR = "jingdong";
    /**
     * version code
     */
    @SuppressWarnings("unused")
    public static final int VERSION_CODE = 20240118;
    /**
     * version name
     */
    @SuppressWarnings("unused")
    public static final String VERSION_NAME = "2.5.10";
}
