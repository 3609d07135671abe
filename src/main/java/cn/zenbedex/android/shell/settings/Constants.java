package cn.zenbedex.android.shell.settings;

/**
 * 配置项的默认值
 */
public final class Constants {

	public static final String DEFAULT_ENV_TYPE = "production";

	/** 无备用地址 **/
	public static final String DEFAULT_DOUBLE_URL = "";

	/** 无采集服务地址，由应用给出 **/
	public static final String DEFAULT_PROXY_URL = "";

	public static final String DEFAULT_PARTNER_CODE = "";
}
