// Stand-in for the app's backend (hosts *.edu-portal.example): a failure answer.
package backend;

/** Thrown by a handler to answer with the failure envelope: success false, code, zhMsg, data null. */
final class Fail extends RuntimeException {

    private static final long serialVersionUID = 1L;

    static final String TOKEN_INVALID = "TOKEN_INVALID";
    static final String ILLEGAL_PARAM = "ILLEGAL_PARAM";
    static final String NO_DATA = "NO_DATA";

    final String code;
    final String zhMsg;

    Fail(String code, String zhMsg) {
        super(code + ": " + zhMsg);
        this.code = code;
        this.zhMsg = zhMsg;
    }

    static Fail tokenInvalid() {
        return new Fail(TOKEN_INVALID, "登录已失效，请重新登录");
    }

    static Fail noData() {
        return new Fail(NO_DATA, "数据不存在");
    }

    static Fail missing(String param) {
        return new Fail(ILLEGAL_PARAM, "参数错误：缺少" + param);
    }
}
