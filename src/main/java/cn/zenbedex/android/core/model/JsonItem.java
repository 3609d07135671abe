package cn.zenbedex.android.core.model;

import org.json.JSONObject;

/**
 * Json 元素抽象类
 */
abstract class JsonItem {
    /**
     * 输出Json格式
     */
    abstract JSONObject toJson();
}
