package cn.zenbedex.android.core.model;

import java.io.Serializable;

public final class ProbeResult implements Serializable {
    public Object data = null;

    public String text = "";

    public boolean flag = false;
}
