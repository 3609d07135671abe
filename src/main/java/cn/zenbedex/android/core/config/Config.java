package cn.zenbedex.android.core.config;

import cn.zenbedex.android.shell.settings.Constants;

/**
 * 
 * 配置项目信息类
 * 
 */
public final class Config {

    public static String envType = Constants.DEFAULT_ENV_TYPE;

    public static String doubleUrl = Constants.DEFAULT_DOUBLE_URL;

    public static String proxyUrl = Constants.DEFAULT_PROXY_URL;

    public static String partnerCode = Constants.DEFAULT_PARTNER_CODE;

    public static boolean debugMode = false;

    public static boolean sandboxMode = false;

    public static boolean forceMode = false;

    public static int sizeLimit = Integer.MAX_VALUE;

}
