/*
 * Holds two strings, a spread id and an invite code, each exposed through a getter and a setter.
 */
package xs.weishuitang.book.entitty;

public class AppGData {

    private String spread_id;
    private String invite_code;

    public String getSpread_id() {
        return spread_id;
    }

    public void setSpread_id(String spread_id) {
        this.spread_id = spread_id;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }
}
