package xs.weishuitang.book.entitty;

/**
 * Bare response envelope, for calls whose answer is only a code and a message.
 */
public class BaseResp {

    /**
     * code stays 0 when the key is missing from the response.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
