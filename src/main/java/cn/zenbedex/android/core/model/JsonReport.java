package cn.zenbedex.android.core.model;

/**
 * 以Json字符串输出的抽象类
 */
public abstract class JsonReport {
    /**
     * 返回Json格式的字符串
     */
    public abstract String toJsonString();
}
