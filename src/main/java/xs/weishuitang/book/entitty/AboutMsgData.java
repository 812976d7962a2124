/*
 * Holds a response envelope with code, msg and a data object whose only field is the qrcode
 * string; a JSON library fills the fields by name through the setters.
 */
package xs.weishuitang.book.entitty;

/**
 * Response of Appuser/getAboutMsg: the customer service QR code.
 */
public class AboutMsgData {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The nested class is static, so a JSON binder can create it without an outer instance.
     */
    public static class DataBean {

        private String qrcode;

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }
    }
}
