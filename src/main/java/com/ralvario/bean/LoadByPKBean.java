package com.ralvario.bean;

/**
 * Knowledge point section: its name and key points (HTML).
 */
public class LoadByPKBean {

    private String name;
    private String keyPoint;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getKeyPoint() {
        return keyPoint == null ? "" : keyPoint;
    }
}
