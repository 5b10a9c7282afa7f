package com.brileto.www.bean;

import java.io.Serializable;

/**
 * Reply of sinology/{v}/share: what the playing screen hands to the system share sheet.
 */
public class Share implements Serializable {
    public Data data;

    public static class Data implements Serializable {
        public String shareTitle;
        public String shareUrl;
    }
}
