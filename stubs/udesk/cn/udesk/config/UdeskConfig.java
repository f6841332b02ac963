// Stand-in for the Udesk customer-service SDK (cn.udesk), which no registry serves.
package cn.udesk.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of a chat session, made with Builder.
 */
public class UdeskConfig {
    private final Map<String, String> defaultUserInfo;

    private UdeskConfig(Builder builder) {
        defaultUserInfo = builder.defaultUserInfo;
    }

    public static class Builder {
        private Map<String, String> defaultUserInfo = new HashMap<>();

        /**
         * The customer's fields (sdk_token, nick_name, email, cellphone, description).
         */
        public Builder setDefualtUserInfo(Map<String, String> defaultUserInfo) {
            this.defaultUserInfo = new HashMap<>(defaultUserInfo);
            return this;
        }

        public UdeskConfig build() {
            return new UdeskConfig(this);
        }
    }
}
